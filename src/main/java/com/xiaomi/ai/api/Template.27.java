package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.j_2;

/**
 * Each nested enum pairs its constants with an explicit integer id, so the number other code
 * exchanges comes from the constructor argument and not from the declaration order.
 */
public class Template {

    /**
     * The id is not the ordinal: UNKNOWN is declared first with -1, so TEXT has ordinal 1 but id
     * 0. Code that needs the number should call getId() and not ordinal().
     */
    public enum ActionParameterType {
        /**
         * The j_2 marker sits on the first constant of every enum in this file. Moving it or the
         * constant it marks would change which value carries it.
         */
        @j_2
        UNKNOWN(-1),
        TEXT(0);

        /**
         * Returns the fixed id given at declaration. It stays the same if constants are reordered
         * and changes only if the argument is edited.
         */
        public int getId() {
            return id;
        }

        private int id;

        ActionParameterType(int id) {
            this.id = id;
        }
    }

    /**
     * The ids run 0..3 with no gaps and UNKNOWN at -1. A new scenario would take the next free
     * number, 4, so existing ids keep their meaning.
     */
    public enum ActionPhotoScenario {
        @j_2
        UNKNOWN(-1),
        ALBUM_PROJECTION(0),//相冊內容投屏
        MOVE_PHTOT_TO_ALBUM(1),//照片移动到相册
        NOTE_INSERT(2),//备忘录插入照片
        MOVE_PHTOT_TO_GALLERY(3),//移动照片到图库
        ;

        public int getId() {
            return id;
        }

        private int id;

        ActionPhotoScenario(int id) {
            this.id = id;
        }
    }

    /**
     * UNKNOWN is -1, so DYNAMIC_IMPORT_CARD with ordinal 3 has id 2. The offset is one for every
     * constant here.
     */
    public enum AdditionalCardType {
        @j_2
        UNKNOWN(-1),
        CARD(0),
        TEXT_RULE(1),
        DYNAMIC_IMPORT_CARD(2),
        ;

        public int getId() {
            return id;
        }

        private int id;

        AdditionalCardType(int id) {
            this.id = id;
        }
    }


    /**
     * AI记忆卡片业务类别
     */
    public enum AiMemoryCardScene {
        @j_2
        UNKNOWN(-1),
        DOCUMENT_NUMBER(0),        //文档号类
        ;

        public int getId() {
            return id;
        }

        private int id;

        AiMemoryCardScene(int id) {
            this.id = id;
        }
    }

    /**
     * Nine operations use ids 0..8. The trailing comma before the semicolon only closes the list
     * and adds no constant.
     */
    public enum AlarmOperation {
        @j_2
        UNKNOWN(-1),
        CREATE(0),
        QUERY(1),
        OPEN(2),
        CLOSE(3),
        PAUSE(4),
        PROCEED(5),
        DELETE(6),
        STOP(7),
        /**
         * A new operation goes before the semicolon and takes id 9 so that 0..8 keep their values.
         */
        MODIFY(8),;

        public int getId() {
            return id;
        }

        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }
    }

    public enum AlarmOperationStatus {
        @j_2
        UNKNOWN(-1),
        CREATE(0),//创建
        MODIFY(1),//修改
        DELETE(2),//删除
        ;

        public int getId() {
            return id;
        }

        private int id;

        AlarmOperationStatus(int id) {
            this.id = id;
        }
    }

    public enum AlbumType {
        @j_2
        UNKNOWN(-1),//未知
        NORMAL(0),//普通相册
        SHARE(1),//共享相册
        ;

        public int getId() {
            return id;
        }

        private int id;

        AlbumType(int id) {
            this.id = id;
        }
    }

    /**
     * This enum has no UNKNOWN constant. The marked first constant is LOCAL with id 0, so here the
     * ids equal the ordinals.
     */
    public enum AppDeviceCategory {
        @j_2
        LOCAL(0),//本机执行
        SECONDARY_SCREEN_PROJECTION(1),//APP通过次屏执行
        PHONE(2),//通过手机执行
        ;

        public int getId() {
            return id;
        }

        private int id;

        AppDeviceCategory(int id) {
            this.id = id;
        }
    }

    /**
     * Unlike most enums in this file, UNKNOWN here has id 0 and not -1. Ids 0..3 match the
     * ordinals 0..3, so a negative number is not a value of this enum.
     */
    public enum AppEntitySource {
        @j_2
        UNKNOWN(0),//未知
        APP_SEARCH_HIGH(1),//高优
        APP_SEARCH_LOW(2),//低优
        AD(3),//广告
        ;

        public int getId() {
            return id;
        }

        private int id;

        AppEntitySource(int id) {
            this.id = id;
        }
    }

    public enum AttachmentType {
        @j_2
        UNKNOWN(-1),//未知
        FEEDBACK(0),//底部（反馈等）
        ADS(1),//ADS广告
        ;

        public int getId() {
            return id;
        }

        private int id;

        AttachmentType(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry: GRADIENT is the marked first constant with id 0.
     */
    public enum BackgroundColorType {
        @j_2
        GRADIENT(0),//渐变色
        PURE(1),//纯色
        ;

        public int getId() {
            return id;
        }

        private int id;

        BackgroundColorType(int id) {
            this.id = id;
        }
    }

    /**
     * COMPUTE_TAX is the eighth real type and has id 7. UNKNOWN at -1 keeps ordinal and id one
     * apart throughout.
     */
    public enum CalculatorType {
        @j_2
        UNKNOWN(-1),//未知
        CALCULATE(0),//算一算
        EXCHANGE_RATE(1),//汇率换算
        UNIT_CONVERSION(2),//单位换算
        DISCOUNT_CALCULATION(3),//折扣计算
        CAPITAL(4),//大写
        RELATIVE(5),
        GUIDE(6),//攻略
        COMPUTE_TAX(7),//税费计算
        ;

        public int getId() {
            return id;
        }

        private int id;

        CalculatorType(int id) {
            this.id = id;
        }
    }

    public enum CarCardCategory {
        @j_2
        UNKNOWN(-1),// 未知类型
        POWER_ON(0),// 车辆已上电
        POWER_OFF(1),// 车辆已下电
        ;

        public int getId() {
            return id;
        }

        private int id;

        CarCardCategory(int id) {
            this.id = id;
        }
    }

    public enum CardPosition {
        @j_2
        UNKNOWN(-1),//位置未知
        TOP(0),//顶部
        BOTTOM(1),//底部
        RIGHT(2),//右侧
        LEFT(3),//左侧
        MIDDLE(4),//中间
        ;

        public int getId() {
            return id;
        }

        private int id;

        CardPosition(int id) {
            this.id = id;
        }
    }

    public enum ClientCardType {
        @j_2
        UNKNOWN(-1),//未知
        LIST(0),//list
        ;

        public int getId() {
            return id;
        }

        private int id;

        ClientCardType(int id) {
            this.id = id;
        }
    }

    /**
     * The ids are contiguous from 0 to 6. Adding a category at the end as 7 keeps the existing
     * numbers stable.
     */
    public enum ConfirmCategory {
        @j_2
        UNKNOWN(-1),//未知类型
        CLOSE_VOICE_WAKEUP(0),//关闭语音唤醒
        CAR_SUGGESTION(1),//车辆推荐
        CAR_VOLUME_SET_TOO_LOUD(2),//车辆音量调节过大
        CAR_VOLUME_SET_TOO_LOW(3),//车辆音量调节过小
        ENABLE_AUTO_PROJECTION(4),//开启自动投屏
        FORM_FILL_TO_AI_MEMORY(5),//表单转记忆
        PTZ_CAMERA_REAL_VIEWING(6),//云台设备实时查看
        ;

        public int getId() {
            return id;
        }

        private int id;

        ConfirmCategory(int id) {
            this.id = id;
        }
    }

    public enum DeviceOnlineStatus {
        @j_2
        UNKNOWN(-1),//未知
        OFFLINE(0),//离线
        ONLINE(1),//在线
        ;

        public int getId() {
            return id;
        }

        private int id;

        DeviceOnlineStatus(int id) {
            this.id = id;
        }
    }

    /**
     * OFFLINE is a result of its own, id 2, separate from FAILED, id 1.
     */
    public enum DeviceOperateResult {
        @j_2
        UNKNOWN(-1),//未知
        SUCCESS(0),//成功
        FAILED(1),//失败
        OFFLINE(2),//离线
        ;

        public int getId() {
            return id;
        }

        private int id;

        DeviceOperateResult(int id) {
            this.id = id;
        }
    }

    public enum DirectionDef {
        @j_2
        UNKNOWN(-1),//未知
        VERTICAL(0),//竖版
        HORIZONTAL(1),//横版
        ;

        public int getId() {
            return id;
        }

        private int id;

        DirectionDef(int id) {
            this.id = id;
        }
    }

    public enum DisplayControlType {
        @j_2
        UNKNOWN(-1),//未知
        DISAPPEAR_BY_TTS_FINISHED(0),//根据tts播报结束时移除
        DISAPPEAR_BY_FIRST_AUDIO_FINISHED(1),//根据首个音频播报结束时移除
        ;

        public int getId() {
            return id;
        }

        private int id;

        DisplayControlType(int id) {
            this.id = id;
        }
    }

    public enum DisplayMode {
        @j_2
        UNKNOWN(-1),//未知
        SMALL(0),//小屏
        FULL(1),//全屏
        ;

        public int getId() {
            return id;
        }

        private int id;

        DisplayMode(int id) {
            this.id = id;
        }
    }

    public enum ExecType {
        @j_2
        UNKNOWN(-1),//未知
        HOME_DEVICE_STATE_EVENT(0),//家居状态
        LAUNCHER(1),//桌面
        ;

        public int getId() {
            return id;
        }

        private int id;

        ExecType(int id) {
            this.id = id;
        }
    }

    /**
     * These ids are the same as in H5PageLoadType, with URL 0 and DATA 1, but the two are separate
     * types. A value of one is not a value of the other, even though getId() gives the same
     * number.
     */
    public enum FrontendPageLoadType {
        @j_2
        UNKNOWN(-1),//未知
        URL(0),//URL
        DATA(1),//DATA
        ;

        public int getId() {
            return id;
        }

        private int id;

        FrontendPageLoadType(int id) {
            this.id = id;
        }
    }

    public enum GeneralDisplayType {
        @j_2
        UNKNOWN(-1),//未知
        BILLBOARD(0),//大图banner
        MULTI_IMAGE_1(1),//多图样式1
        MULTI_IMAGE_2(2),//多图样式2
        ARROW_TO_RIGHT(3),//右侧带箭头
        ;

        public int getId() {
            return id;
        }

        private int id;

        GeneralDisplayType(int id) {
            this.id = id;
        }
    }

    public enum GeneralUIType {
        @j_2
        UNKNOWN(-1),//未知
        COMPOSITION(0),
        LOGIN_GUIDE(1),//登录引导
        ;

        public int getId() {
            return id;
        }

        private int id;

        GeneralUIType(int id) {
            this.id = id;
        }
    }

    public enum GradientOrientationType {
        @j_2
        UNKNOWN(-1),//未知
        TOPRIGHT_BOTTOMLEFT(0),//右上到左下
        TOPLEFT_BOTTOMRIGHT(1),//左上到右下
        TOP_BOTTOM(2),//上到下
        LEFT_RIGHT(3),//左到右
        ;

        public int getId() {
            return id;
        }

        private int id;

        GradientOrientationType(int id) {
            this.id = id;
        }
    }

    /**
     * The constant names and ids are the same as in FrontendPageLoadType.
     */
    public enum H5PageLoadType {
        @j_2
        UNKNOWN(-1),//未知
        URL(0),//URL
        DATA(1),//DATA
        ;

        public int getId() {
            return id;
        }

        private int id;

        H5PageLoadType(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry here. INNER, id 0, is the marked first constant.
     */
    public enum H5PageSource {
        @j_2
        INNER(0),//内部H5
        BAIDU_BAIKE(1),//百度百科H5
        ;

        public int getId() {
            return id;
        }

        private int id;

        H5PageSource(int id) {
            this.id = id;
        }
    }

    /**
     * The ids run 0..22 with no gaps. TRANSLATION, TRANSLATION_V2 and TRANSLATION_V3 are distinct
     * constants with ids 0, 2 and 14, so each keeps its own number.
     */
    public enum H5ParamType {
        @j_2
        UNKNOWN(-1),//未知
        TRANSLATION(0),//翻译
        DICTIONARIES(1),//词典
        TRANSLATION_V2(2),//翻译
        URL_ONLY(3),//只启动URL
        QABOT(4),
        WIKI_DETAIL(5),//百科
        LISTS_DETAIL(6),//lists
        VIDEO(7),//视频
        RECIPE_DETAIL(8),//菜谱详情
        RECIPE_LIST(9),//菜谱列表
        COURSE_SCHEDULE(10),//课程表
        STATION(11),//车站
        COMPOSITION(12),//作文
        OPENPLATFORM(13),//open platform
        TRANSLATION_V3(14),//翻译
        DICTIONARY_TARGET(15),//词典
        ASSIST_MEMO(16),//备忘录
        /**
         * This constant is written in mixed case, unlike its neighbours. name() and valueOf() use
         * the spelling exactly as written.
         */
        Anniversary(17),//纪念日
        FEIHUALING(18),//飞花令
        SPORTS(19),//赛事
        CONVERSATION_FLOW(20),
        NUCLEICACID(21),//核酸
        FOOD(22),//食品
        ;

        public int getId() {
            return id;
        }

        private int id;

        H5ParamType(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry: DEFAULT, id 0, is the marked first constant. The semicolon after
     * AI_MEMORY closes the list.
     */
    public enum HintType {
        @j_2
        DEFAULT(0),
        AI_MEMORY(1),;//AI记忆

        public int getId() {
            return id;
        }

        private int id;

        HintType(int id) {
            this.id = id;
        }
    }

    public enum HomeOperateResult {
        @j_2
        UNKNOWN(-1),//未知
        SUCCESS(0),//成功
        FAILED(1),//失败
        ;

        public int getId() {
            return id;
        }

        private int id;

        HomeOperateResult(int id) {
            this.id = id;
        }
    }

    public enum HomeRoomSelectType {
        @j_2
        UNKNOWN(-1),//未知类型
        ROOM(0),//房间
        HOOM(1),//家庭
        ;

        public int getId() {
            return id;
        }

        private int id;

        HomeRoomSelectType(int id) {
            this.id = id;
        }
    }

    public enum ImageContentScene {
        @j_2
        UNKNOWN(-1),//未知
        VIDEO_FUZZY_SEARCH(0),//模糊搜索
        VIDEO_ANSWER(1),//视频理解答案
        ;

        public int getId() {
            return id;
        }

        private int id;

        ImageContentScene(int id) {
            this.id = id;
        }
    }

    public enum ImageIdType {
        @j_2
        UNKNOWN(-1),//未知
        TASK_ID(0),//task_id
        FILE_ID(1),//fileId
        ;

        public int getId() {
            return id;
        }

        private int id;

        ImageIdType(int id) {
            this.id = id;
        }
    }

    public enum InputFunctionGuideLocation {
        @j_2
        UNKNOWN(-1),//未知
        ABOVE_INPUT_BOX(0),//输入框上方
        ;

        public int getId() {
            return id;
        }

        private int id;

        InputFunctionGuideLocation(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry. CURRENT_DEVICE_SCREEN, id 0, is the marked first constant.
     */
    public enum IntentTargetDisplay {
        @j_2
        CURRENT_DEVICE_SCREEN(0),//当前设备的主屏幕
        FLEX_PINNED_WINDOW(1),//折边屏幕的 pinned window
        SECONDARY_PROJECT_SCREEN(2),//连接当前设备的投屏屏幕
        ;

        public int getId() {
            return id;
        }

        private int id;

        IntentTargetDisplay(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry. WORLDEST, id 0, is the marked first constant.
     */
    public enum KnowledgeType {
        @j_2
        WORLDEST(0),
        WONDER_WHY(1),      //为什么知识
        ;

        public int getId() {
            return id;
        }

        private int id;

        KnowledgeType(int id) {
            this.id = id;
        }
    }

    public enum LLMImageBusinessType {
        @j_2
        UNKNOWN(-1),//未知类型业务
        IMG_TO_IMG(0),//图生图业务
        TEXT_TO_IMG(1),//文生图业务
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMImageBusinessType(int id) {
            this.id = id;
        }
    }

    /**
     * The ids run 0..10. Door positions use 3..8 in left/right pairs per row, and the two
     * background entries use 9 and 10.
     */
    public enum LLMImageCarModelPosition {
        @j_2
        UNKNOWN(-1),//未知
        STYLE_APPOINT(0),//风格化
        FRONT_TRUNK(1),//前备箱
        REAR_TRUNK(2),//后备箱
        LEFT_ROW1_DOOR(3),//主驾驶位
        RIGHT_ROW1_DOOR(4),//副驾驶位
        LEFT_ROW2_DOOR(5),//左后车门
        RIGHT_ROW2_DOOR(6),//右后车门
        LEFT_ROW3_DOOR(7),//左三排座位
        RIGHT_ROW3_DOOR(8),//右三排座位
        BACKGROUND_LIGHT(9),//白色/浅色背景
        BACKGROUND_DARK(10),//黑色/深色背景
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMImageCarModelPosition(int id) {
            this.id = id;
        }
    }

    /**
     * SUCCESS and FAILED come after the error codes, with ids 6 and 7, so a larger id does not
     * mean a worse outcome.
     */
    public enum LLMImageOfflineCode {
        @j_2
        UNKNOWN(-1),//未知类型
        INIT(0),//初始
        OFFLINE_MODEL_UNAVAILABLE(1),//离线模型不可用
        NEED_DOWNLOAD_AGAIN(2),//模型需要再次下载
        MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3),//内存不足,模型加载错误
        MEMORY_NOT_ENOUGH_IMAGE_ERROR(4),//内存不足,图片错误
        ILLEGAL(5),//不合法
        SUCCESS(6),//成功
        FAILED(7),//失败
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMImageOfflineCode(int id) {
            this.id = id;
        }
    }

    /**
     * Ids 0..2 are the normal-flow scenes and 3..9 are the error scenes. A check such as id >= 3
     * for "error" depends on keeping this split.
     */
    public enum LLMImageScenesCode {
        @j_2
        UNKNOWN(-1),//未知
        /*-----通用正常流程场景------*/
        INIT(0),//初始
        LOAD_SUCCESS_PARTIALLY(1),//部分加载成功

        LOAD_SUCCESS_ALL(2),//全部加载成功
        /*-----错误场景------*/
        LOAD_FAILED(3),// 通用失败
        GET_TASK_IDS_FAILED(4),// 获取task_id失败
        QUERY_ILLEGAL(5),// query不合法
        IMAGE_ILLEGAL(6),// 图片不合法
        MODEL_NOT_SUPPORT(7),// 模型不支持
        MODEL_CHECK_NO_PERSON(8),
        IMAGE_SIZE_TOO_SMALL(9),// 图片太小
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMImageScenesCode(int id) {
            this.id = id;
        }
    }

    public enum LLMImageSubBusinessType {
        @j_2
        UNKNOWN(-1),//未知类型
        CAR_MODEL_IMG(0),//车型图
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMImageSubBusinessType(int id) {
            this.id = id;
        }
    }

    /**
     * The ids run 0..15 without gaps. New categories continue from 16.
     */
    public enum LLMLoadingCategory {
        @j_2
        UNKNOWN(-1),//未知
        LOADING(0),//LOADING
        SEARCH(1),//搜索
        CAR_IDENTIFY(2),//识别车辆
        SEARCH_MATERIAL(3),//搜索素材
        VIDEO_GENERATION(4),//视频生成
        DOCUMETN_SUMMARY_GENERATION(5),// 文档总结生成
        TV_VIDEO_DESC(6),// 电视视频描述
        DEFAULT_STRIPES(7),// 默认条纹效果
        TEXT_BOXT(8),
        BALL_LOADING(9),// 彩色球
        TV_VIDEO_SCENE(10),// tv视频场景
        OPEN_PLATFORM_SKILL(11),// 第三方技能
        ARCHITECTURE_IDENTIFY(12),// 建筑识别
        LOADING_TEXT(13), // 加载中文本
        CAR_IMG_QA(14), // 车辆图片问答
        DEEP_THINKING(15), // 深度思考
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMLoadingCategory(int id) {
            this.id = id;
        }
    }

    public enum LLMRichContentType {
        @j_2
        UNKNOWN(-1),//未知
        SUMMARY_SKILL(0),//摘要卡片
        DOCUMENT_SKILL(1),//文档
        VIDEO_SKILL(2),//视频卡片
        STAND_BY_SKILL(3),//待机卡片
        ;

        public int getId() {
            return id;
        }

        private int id;

        LLMRichContentType(int id) {
            this.id = id;
        }
    }

    public enum ListsItemDisplayType {
        @j_2
        UNKNOWN(-1),//未知
        RIGHT_IMAGE(0),//右侧图片
        LEFT_IMAGE(1),//左侧图片
        TEXT_ONLY(2),//纯文字
        ;

        public int getId() {
            return id;
        }

        private int id;

        ListsItemDisplayType(int id) {
            this.id = id;
        }
    }

    public enum ListsType {
        @j_2
        UNKNOWN(-1),//未知类型
        QABOT_COMPOSITION(0),
        POEM_VERSE(1),
        FORM_FILL(2),
        PERSONAL_DATA_ANSWER(3),//个人记忆信息查询问答
        ;

        public int getId() {
            return id;
        }

        private int id;

        ListsType(int id) {
            this.id = id;
        }
    }

    public enum LoadingItemType {
        @j_2
        UNKNOWN(-1),//未知
        LLM_REFERENCE_INFO(0),//大模型参考信息
        ;

        public int getId() {
            return id;
        }

        private int id;

        LoadingItemType(int id) {
            this.id = id;
        }
    }

    /**
     * NAVIGATION_ANSWER_SINGLE (2) and NAVIGATION_ANSWER_MULTIPLE (3) are separate from NAVIGATION
     * (1), so a result scene does not share an id with the request scene.
     */
    public enum MemoryAddressScene {
        @j_2
        UNKNOWN(-1),        // 未知
        SEARCH(0),          // 搜索
        NAVIGATION(1),      // 地图导航
        NAVIGATION_ANSWER_SINGLE(2),        //地图导航结果返回单结果
        NAVIGATION_ANSWER_MULTIPLE(3),      //地图导航结果返回多结果
        ;

        public int getId() {
            return id;
        }

        private int id;

        MemoryAddressScene(int id) {
            this.id = id;
        }
    }

    /**
     * AI记忆卡片分类
     */
    public enum MemoryCategory {
        @j_2
        UNKNOWN(-1),    // 未知类型
        ABOUT_ME(0),    // 关于我的记忆
        TOPIC(1),       // 关联的话题
        KNOWLEDGE(2),   // 知识问答
        ;

        public int getId() {
            return id;
        }

        private int id;

        MemoryCategory(int id) {
            this.id = id;
        }
    }

    /**
     * 记忆来源
     */
    public enum MemoryFromType {
        @j_2
        UNKNOWN(-1),            //未知
        THREE_GESTURE_UP(0),    //三指上滑
        PHYSICAL_KEY(1),        //实体按键
        SCREEN(2),              //屏幕
        WAKE_UP_BUBBLE(3),      //唤醒气泡
        QUERY(4),               //问答
        ;

        public int getId() {
            return id;
        }

        private int id;

        MemoryFromType(int id) {
            this.id = id;
        }
    }

    /**
     * 记忆修改类型
     */
    public enum MemoryModifyType {
        @j_2
        UNKNOWN(-1),    //未知
        ADD(0),         //新增
        UPDATE(1),      //更新
        ;

        public int getId() {
            return id;
        }

        private int id;

        MemoryModifyType(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry. PHONE, id 0, is the marked first constant and SOUNDBOX_APP is 4.
     */
    public enum MessageSendDeviceCategory {
        @j_2
        PHONE(0),//手机
        SOUNDBOX(1),//音箱
        TV(2),//电视
        PC(3),//PC
        SOUNDBOX_APP(4),//音箱app
        ;

        public int getId() {
            return id;
        }

        private int id;

        MessageSendDeviceCategory(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry. FAMILY, id 0, is the marked first constant.
     */
    public enum MessageSendDeviceType {
        @j_2
        FAMILY(0),//家庭
        PERSONAL(1),//个人
        ;

        public int getId() {
            return id;
        }

        private int id;

        MessageSendDeviceType(int id) {
            this.id = id;
        }
    }

    /**
     * There is no UNKNOWN entry. SINGLE, id 0, is the marked first constant.
     */
    public enum MessageSendType {
        @j_2
        SINGLE(0),//单人
        GROUP(1),//群
        ;

        public int getId() {
            return id;
        }

        private int id;

        MessageSendType(int id) {
            this.id = id;
        }
    }

    /**
     * Success codes 0, 1, 2 and 4 and failure codes 3 and 5 are interleaved, so the outcome cannot
     * be told from the size of the id.
     */
    public enum MiotRichStatusCode {
        @j_2
        UNKNOWN(-1),//未知类型
        TURN_ON_SUCCESS(0),//开启成功
        TURN_OFF_SUCCESS(1),//关闭成功
        OPERATE_SUCCESS(2),//操作成功
        OPERATE_FAIL(3),//操作失败
        SCENE_EXECUTE_SUCCESS(4),//执行场景成功
        SCENE_EXECUTE_FAIL(5),//执行场景失败
        DEVICE_OFFLINE(6),//设备离线
        ;

        public int getId() {
            return id;
        }

        private int id;

        MiotRichStatusCode(int id) {
            this.id = id;
        }
    }

    public enum MusicCardDisplayMode {
        @j_2
        UNKNOWN(-1),//未知类型
        SINGLE(0),//单歌模式
        LIST(1),//歌单模式
        ;

        public int getId() {
            return id;
        }

        private int id;

        MusicCardDisplayMode(int id) {
            this.id = id;
        }
    }

    public enum MusicTextSegmentType {
        @j_2
        UNKNOWN(-1),//未知类型
        TEXT(0),//普通的文本内容
        ICON(1),//图标
        HIGHLIGHT_LINK(2),//高亮链接
        ;

        public int getId() {
            return id;
        }

        private int id;

        MusicTextSegmentType(int id) {
            this.id = id;
        }
    }

    /**
     * The ids follow declaration order from 0 to 6. ARRIVED, 6, is a separate end state from
     * TURN_OFF, 4, and POWER_OFF, 5.
     */
    public enum NavigationStatus {
        @j_2
        UNKNOWN(-1),            //未知
        TURN_ON(0),             //开始
        LONG_TIME_WAIT(1),      //长时间等待
        MODIFY_DESTINATION(2),  //修改目的地
        END_NAVIGATION_EARLY(3),//提前结束导航
        TURN_OFF(4),            //结束
        POWER_OFF(5),           //断电
        ARRIVED(6),             //已到达
        ;

        public int getId() {
            return id;
        }

        private int id;

        NavigationStatus(int id) {
            this.id = id;
        }
    }

    public enum ParkingScene {
        @j_2
        UNKNOWN(-1),    // 未知场景
        MIAI_SOURCE(0),   // 来源于小爱的停车场景
        MI_CAR_SOURCE(1),   // 来源于mi car的停车场景
        MI_GLASS(2),           // 眼镜端的停车场景
        ;

        public int getId() {
            return id;
        }

        private int id;

        ParkingScene(int id) {
            this.id = id;
        }
    }

    public enum PhaseLoadingBusinessScene {
        @j_2
        UNKNOWN(-1),    // 未知场景
        DEEP_DEEPRESEARCH(0),   // 深度搜索的阶段loading
        ;

        public int getId() {
            return id;
        }

        private int id;

        PhaseLoadingBusinessScene(int id) {
            this.id = id;
        }
    }

    /**
     * DETAIL_TITLE_CENTER is id 3 and VERTICAL_LESS is id 2. With UNKNOWN at -1, each ordinal is
     * one above its id.
     */
    public enum PlayInfoItemDisplayType {
        @j_2
        UNKNOWN(-1),//未知
        HORIZONTAL(0),//横版
        VERTICAL(1),//竖版
        VERTICAL_LESS(2),//竖版-小字号
        DETAIL_TITLE_CENTER(3),//标题居中
        ;

        public int getId() {
            return id;
        }

        private int id;

        PlayInfoItemDisplayType(int id) {
            this.id = id;
        }
    }

}
