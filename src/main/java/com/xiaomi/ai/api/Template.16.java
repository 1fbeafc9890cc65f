package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

public class Template {

    /**
     * 标题
     */
    public static class Title
    {
        /**
         * Starts empty so a title without a launcher never yields a null Optional.
         */
        private Optional<Launcher> launcher = Optional.empty();
        @Required
        private String main_title;
        @Required
        private String sub_title;

        /**
         * The no-argument constructor leaves both required titles null; both setters must run
         * before the object is complete.
         */
        public Title()
        {

        }

        public Title(String main_title,String sub_title)
        {
            this.main_title=main_title;
            this.sub_title=sub_title;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        @Required
        public String getMainTitle()
        {
            return main_title;
        }

        @Required
        public String getSubTitle()
        {
            return sub_title;
        }

        public Title setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Title setMainTitle(String main_title)
        {
            this.main_title=main_title;
            return this;
        }

        @Required
        public Title setSubTitle(String sub_title)
        {
            this.sub_title=sub_title;
            return this;
        }
    }

    /**
     * 房间
     */
    public static class RoomDetail
    {
        private Optional<Image> image = Optional.empty();
        /**
         * A primitive long, so an unset room id reads as 0 rather than null.
         */
        @Required
        private long room_id;
        @Required
        private String room_name;

        public RoomDetail()
        {

        }

        public RoomDetail(long room_id,String room_name)
        {
            this.room_id=room_id;
            this.room_name=room_name;
        }

        public Optional<Image> getImage()
        {
            return image;
        }

        @Required
        public long getRoomId()
        {
            return room_id;
        }

        @Required
        public String getRoomName()
        {
            return room_name;
        }

        public RoomDetail setImage(Image image)
        {
            this.image=Optional.ofNullable(image);
            return this;
        }

        @Required
        public RoomDetail setRoomId(long room_id)
        {
            this.room_id=room_id;
            return this;
        }

        @Required
        public RoomDetail setRoomName(String room_name)
        {
            this.room_name=room_name;
            return this;
        }
    }

    /**
     * 图文网格
     */
    @NamespaceName(name = "ImageContentGallery", namespace = "Template")
    public static class ImageContentGallery implements InstructionPayload
    {
        private Optional<String> title = Optional.empty();
        private Optional<java.util.List<ImageGalleryItem>> items = Optional.empty();
        private Optional<ImageLauncher> more = Optional.empty();

        public Optional<java.util.List<ImageGalleryItem>> getItems()
        {
            return items;
        }

        public Optional<ImageLauncher> getMore()
        {
            return more;
        }

        public Optional<String> getTitle()
        {
            return title;
        }

        public ImageContentGallery setItems(java.util.List<ImageGalleryItem> items)
        {
            // A null list empties the Optional; an empty list stays present, so callers can tell
            // "no items" apart from "not given".
            this.items=Optional.ofNullable(items);
            return this;
        }

        public ImageContentGallery setMore(ImageLauncher more)
        {
            this.more=Optional.ofNullable(more);
            return this;
        }

        public ImageContentGallery setTitle(String title)
        {
            this.title=Optional.ofNullable(title);
            return this;
        }
    }

    public static class ImageGalleryItem
    {
        private Optional<String> price = Optional.empty();
        /**
         * Required and not wrapped: stays null until set through the constructor or setImg.
         */
        @Required
        private Image img;

        public ImageGalleryItem()
        {

        }

        public ImageGalleryItem(Image img)
        {
            this.img=img;
        }

        @Required
        public Image getImg()
        {
            return img;
        }

        public Optional<String> getPrice()
        {
            return price;
        }

        @Required
        public ImageGalleryItem setImg(Image img)
        {
            this.img=img;
            return this;
        }

        public ImageGalleryItem setPrice(String price)
        {
            this.price=Optional.ofNullable(price);
            return this;
        }
    }

    public static class CustomBackground
    {
        private Optional<BackgroundColor> background_color = Optional.empty();
        /**
         * A primitive boolean, so an unset dark mode reads as false.
         */
        @Required
        private boolean dark_mode;

        public CustomBackground()
        {

        }

        public CustomBackground(boolean dark_mode)
        {
            this.dark_mode=dark_mode;
        }

        public Optional<BackgroundColor> getBackgroundColor()
        {
            return background_color;
        }

        @Required
        public boolean isDarkMode()
        {
            return dark_mode;
        }

        public CustomBackground setBackgroundColor(BackgroundColor background_color)
        {
            this.background_color=Optional.ofNullable(background_color);
            return this;
        }

        @Required
        public CustomBackground setDarkMode(boolean dark_mode)
        {
            this.dark_mode=dark_mode;
            return this;
        }
    }

    /**
     * 图文内容
     */
    @NamespaceName(name = "ImageContent", namespace = "Template")
    public static class ImageContent implements InstructionPayload
    {
        private Optional<String> content = Optional.empty();
        private Optional<java.util.List<StreamImageItem>> image_items = Optional.empty();
        private Optional<ImageContentScene> scene = Optional.empty();

        public Optional<String> getContent()
        {
            return content;
        }

        public Optional<java.util.List<StreamImageItem>> getImageItems()
        {
            return image_items;
        }

        public Optional<ImageContentScene> getScene()
        {
            return scene;
        }

        public ImageContent setContent(String content)
        {
            this.content=Optional.ofNullable(content);
            return this;
        }

        public ImageContent setImageItems(java.util.List<StreamImageItem> image_items)
        {
            this.image_items=Optional.ofNullable(image_items);
            return this;
        }

        public ImageContent setScene(ImageContentScene scene)
        {
            this.scene=Optional.ofNullable(scene);
            return this;
        }

    }
    /**
     * 图片切换
     */
    @NamespaceName(name = "ImageCard", namespace = "Template")
    public static class ImageCard implements InstructionPayload
    {
        private Optional<Title> title = Optional.empty();
        /**
         * 持续时间
         */
        private Optional<Integer> duration = Optional.empty();
        /**
         * Required image; the no-argument constructor leaves it null.
         */
        @Required
        private Image image;

        public ImageCard()
        {

        }

        /**
         * 持续时间
         */
        @Deprecated
        public ImageCard setDuration(int duration)
        {
            this.duration=Optional.ofNullable(duration);
            return this;
        }

        public ImageCard(Image image)
        {
            this.image=image;
        }

        /**
         * 持续时间
         */
        public ImageCard setDuration(Integer duration)
        {
            // A null argument clears the duration to Optional.empty() instead of storing null, so
            // getDuration() never returns null.
            this.duration=Optional.ofNullable(duration);
            return this;
        }

        /**
         * 持续时间
         */
        public Optional<Integer> getDuration()
        {
            return duration;
        }

        @Required
        public Image getImage()
        {
            return image;
        }

        public Optional<Title> getTitle()
        {
            return title;
        }

        @Required
        public ImageCard setImage(Image image)
        {
            this.image=image;
            return this;
        }

        public ImageCard setTitle(Title title)
        {
            this.title=Optional.ofNullable(title);
            return this;
        }
    }

    /**
     * The three required intent fields are plain Strings and stay null after the no-argument
     * constructor.
     */
    public static class ImageAndroidIntent
    {
        /**
         * intent type
         */
        @Required
        private String type;
        /**
         * intent pkg_name
         */
        @Required
        private String pkg_name;
        /**
         * intent uri
         */
        @Required
        private String uri;
        private Optional<String> permission = Optional.empty();
        /**
         * on_error
         */
        private Optional<OnError> on_error = Optional.empty();
        /**
         * 支持的最低版本号
         */
        private Optional<Integer> min_version = Optional.empty();
        /**
         * 透传给App端的参数
         */
        private Optional<com.fasterxml.jackson.databind.node.ObjectNode> params = Optional.empty();

        public ImageAndroidIntent()
        {

        }

        /**
         * @param type intent type
         * @param pkg_name intent pkg_name
         * @param uri intent uri
         */
        public ImageAndroidIntent(String type,String pkg_name,String uri)
        {
            this.type=type;
            this.pkg_name=pkg_name;
            this.uri=uri;
        }

        /**
         * 支持的最低版本号
         */
        @Deprecated
        public ImageAndroidIntent setMinVersion(int min_version)
        {
            // Autoboxing means this overload always stores a present value; only the Integer
            // overload can reset min_version to empty.
            this.min_version=Optional.ofNullable(min_version);
            return this;
        }

        /**
         * 支持的最低版本号
         */
        public ImageAndroidIntent setMinVersion(Integer min_version)
        {
            this.min_version=Optional.ofNullable(min_version);
            return this;
        }

        /**
         * 支持的最低版本号
         */
        public Optional<Integer> getMinVersion()
        {
            return min_version;
        }

        public Optional<OnError> getOnError()
        {
            return on_error;
        }

        /**
         * 透传给App端的参数
         */
        public Optional<com.fasterxml.jackson.databind.node.ObjectNode> getParams()
        {
            return params;
        }

        public Optional<String> getPermission()
        {
            return permission;
        }

        /**
         * intent pkg_name
         */
        @Required
        public String getPkgName()
        {
            return pkg_name;
        }

        /**
         * intent type
         */
        @Required
        public String getType()
        {
            return type;
        }

        /**
         * intent uri
         */
        @Required
        public String getUri()
        {
            return uri;
        }

        /**
         * on_error
         */
        public ImageAndroidIntent setOnError(OnError on_error)
        {
            this.on_error=Optional.ofNullable(on_error);
            return this;
        }

        /**
         * 透传给App端的参数
         */
        public ImageAndroidIntent setParams(com.fasterxml.jackson.databind.node.ObjectNode params)
        {
            this.params=Optional.ofNullable(params);
            return this;
        }

        public ImageAndroidIntent setPermission(String permission)
        {
            this.permission=Optional.ofNullable(permission);
            return this;
        }

        /**
         * intent pkg_name
         */
        @Required
        public ImageAndroidIntent setPkgName(String pkg_name)
        {
            this.pkg_name=pkg_name;
            return this;
        }

        /**
         * intent type
         */
        @Required
        public ImageAndroidIntent setType(String type)
        {
            this.type=type;
            return this;
        }

        /**
         * intent uri
         */
        @Required
        public ImageAndroidIntent setUri(String uri)
        {
            this.uri=uri;
            return this;
        }
    }

    /**
     * 图片
     */
    public static class Image
    {
        /**
         * 搜索Icon显示的描述字符串
         */
        @Required
        private String description;
        /**
         * The list reference is stored as given, so changes the caller makes afterwards are
         * visible through getSources().
         */
        @Required
        private java.util.List<ImageSource> sources;
        private Optional<ImageLauncher> launcher = Optional.empty();
        /**
         * 图片Icon对应的APP包名或者URL
         */
        private Optional<String> image_pkg_name = Optional.empty();

        public Image()
        {

        }

        public Image(String description,java.util.List<ImageSource> sources)
        {
            this.description=description;
            this.sources=sources;
        }

        /**
         * 搜索Icon显示的描述字符串
         */
        @Required
        public String getDescription()
        {
            return description;
        }

        /**
         * 图片Icon对应的APP包名或者URL
         */
        public Optional<String> getImagePkgName()
        {
            return image_pkg_name;
        }

        public Optional<ImageLauncher> getLauncher()
        {
            return launcher;
        }

        @Required
        public java.util.List<ImageSource> getSources()
        {
            return sources;
        }

        /**
         * 搜索Icon显示的描述字符串
         */
        @Required
        public Image setDescription(String description)
        {
            this.description=description;
            return this;
        }

        /**
         * 图片Icon对应的APP包名或者URL
         */
        public Image setImagePkgName(String image_pkg_name)
        {
            this.image_pkg_name=Optional.ofNullable(image_pkg_name);
            return this;
        }

        public Image setLauncher(ImageLauncher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public Image setSources(java.util.List<ImageSource> sources)
        {
            this.sources=sources;
            return this;
        }
    }

    @NamespaceName(name = "HomeRoomSelectList", namespace = "Template")
    public static class HomeRoomSelectList implements InstructionPayload
    {
        /**
         * 技能 Icon
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<HomeRoomSelectType> home_room_select_type = Optional.empty();
        /**
         * Required list of homes; it stays null until it is passed to the constructor or
         * setHomeDetailItems.
         */
        @Required
        private java.util.List<HomeDetail> home_detail_items;

        public HomeRoomSelectList()
        {

        }

        public HomeRoomSelectList(java.util.List<HomeDetail> home_detail_items)
        {
            this.home_detail_items=home_detail_items;
        }

        public Optional<CustomBackground> getBackground()
        {
            return background;
        }

        public Optional<DisplayCommon> getDisplay()
        {
            return display;
        }

        @Required
        public java.util.List<HomeDetail> getHomeDetailItems()
        {
            return home_detail_items;
        }

        public Optional<HomeRoomSelectType> getHomeRoomSelectType()
        {
            return home_room_select_type;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        /**
         * 技能 Icon
         */
        public Optional<Image> getSkillIcon()
        {
            return skill_icon;
        }

        public HomeRoomSelectList setBackground(CustomBackground background)
        {
            this.background=Optional.ofNullable(background);
            return this;
        }

        public HomeRoomSelectList setDisplay(DisplayCommon display)
        {
            this.display=Optional.ofNullable(display);
            return this;
        }

        @Required
        public HomeRoomSelectList setHomeDetailItems(java.util.List<HomeDetail> home_detail_items)
        {
            this.home_detail_items=home_detail_items;
            return this;
        }

        public HomeRoomSelectList setHomeRoomSelectType(HomeRoomSelectType home_room_select_type)
        {
            this.home_room_select_type=Optional.ofNullable(home_room_select_type);
            return this;
        }

        public HomeRoomSelectList setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        /**
         * 技能 Icon
         */
        public HomeRoomSelectList setSkillIcon(Image skill_icon)
        {
            this.skill_icon=Optional.ofNullable(skill_icon);
            return this;
        }

    }

    @NamespaceName(name = "HomeList", namespace = "Template")
    public static class HomeList implements InstructionPayload
    {
        /**
         * 技能 Icon
         */
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<CustomBackground> background = Optional.empty();
        private Optional<DisplayCommon> display = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        private Optional<String> tts = Optional.empty();
        @Required
        private java.util.List<HomeItem> items;
        /**
         * A primitive boolean, so leaving it unset means the index is not shown.
         */
        @Required
        private boolean show_index;

        public HomeList()
        {

        }

        public HomeList(java.util.List<HomeItem> items,boolean show_index)
        {
            this.items=items;
            this.show_index=show_index;
        }

        public Optional<CustomBackground> getBackground()
        {
            return background;
        }

        public Optional<DisplayCommon> getDisplay()
        {
            return display;
        }

        @Required
        public java.util.List<HomeItem> getItems()
        {
            return items;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        /**
         * 技能 Icon
         */
        public Optional<Image> getSkillIcon()
        {
            return skill_icon;
        }

        public Optional<String> getTts()
        {
            return tts;
        }

        @Required
        public boolean isShowIndex()
        {
            return show_index;
        }

        public HomeList setBackground(CustomBackground background)
        {
            this.background=Optional.ofNullable(background);
            return this;
        }

        public HomeList setDisplay(DisplayCommon display)
        {
            this.display=Optional.ofNullable(display);
            return this;
        }

        @Required
        public HomeList setItems(java.util.List<HomeItem> items)
        {
            this.items=items;
            return this;
        }

        public HomeList setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public HomeList setShowIndex(boolean show_index)
        {
            this.show_index=show_index;
            return this;
        }

        /**
         * 技能 Icon
         */
        public HomeList setSkillIcon(Image skill_icon)
        {
            this.skill_icon=Optional.ofNullable(skill_icon);
            return this;
        }

        public HomeList setTts(String tts)
        {
            this.tts=Optional.ofNullable(tts);
            return this;
        }
    }

    public static class HomeItem
    {
        @Required
        private Title title;
        private Optional<java.util.List<Image>> images = Optional.empty();
        private Optional<Launcher> launcher = Optional.empty();
        /**
         * home operate result
         */
        private Optional<HomeOperateResult> home_operate_result = Optional.empty();
        private Optional<HomeInfo> info = Optional.empty();

        public HomeItem()
        {

        }

        public HomeItem(Title title)
        {
            this.title=title;
        }

        /**
         * home operate result
         */
        public Optional<HomeOperateResult> getHomeOperateResult()
        {
            return home_operate_result;
        }

        public Optional<java.util.List<Image>> getImages()
        {
            return images;
        }

        public Optional<HomeInfo> getInfo()
        {
            return info;
        }

        public Optional<Launcher> getLauncher()
        {
            return launcher;
        }

        @Required
        public Title getTitle()
        {
            return title;
        }

        /**
         * home operate result
         */
        public HomeItem setHomeOperateResult(HomeOperateResult home_operate_result)
        {
            this.home_operate_result=Optional.ofNullable(home_operate_result);
            return this;
        }

        public HomeItem setImages(java.util.List<Image> images)
        {
            this.images=Optional.ofNullable(images);
            return this;
        }

        public HomeItem setInfo(HomeInfo info)
        {
            this.info=Optional.ofNullable(info);
            return this;
        }

        public HomeItem setLauncher(Launcher launcher)
        {
            this.launcher=Optional.ofNullable(launcher);
            return this;
        }

        @Required
        public HomeItem setTitle(Title title)
        {
            this.title=title;
            return this;
        }
    }

    public static class HomeInfo
    {
        @Required
        private String home_id;
        @Required
        private String home_name;
        private Optional<String> home_description = Optional.empty();
        private Optional<DeviceList> device_list = Optional.empty();
        /**
         * 是否是常住家庭
         */
        private Optional<Boolean> resident = Optional.empty();
        /**
         * Tri-state flag: empty means not stated, which differs from an explicit false.
         */
        private Optional<Boolean> is_device_list_show = Optional.empty();

        public HomeInfo()
        {

        }

        @Deprecated
        public HomeInfo setIsDeviceListShow(boolean is_device_list_show)
        {
            // The primitive overload always stores a present flag; use the Boolean overload with
            // null to make isDeviceListShow() empty again.
            this.is_device_list_show=Optional.ofNullable(is_device_list_show);
            return this;
        }

        /**
         * 是否是常住家庭
         */
        @Deprecated
        public HomeInfo setResident(boolean resident)
        {
            // Autoboxing means this overload always marks residency as known; the Boolean overload
            // with null clears it.
            this.resident=Optional.ofNullable(resident);
            return this;
        }

        public HomeInfo(String home_id,String home_name)
        {
            this.home_id=home_id;
            this.home_name=home_name;
        }

        public HomeInfo setIsDeviceListShow(Boolean is_device_list_show)
        {
            this.is_device_list_show=Optional.ofNullable(is_device_list_show);
            return this;
        }

        /**
         * 是否是常住家庭
         */
        public HomeInfo setResident(Boolean resident)
        {
            this.resident=Optional.ofNullable(resident);
            return this;
        }

        public Optional<DeviceList> getDeviceList()
        {
            return device_list;
        }

        public Optional<String> getHomeDescription()
        {
            return home_description;
        }

        @Required
        public String getHomeId()
        {
            return home_id;
        }

        @Required
        public String getHomeName()
        {
            return home_name;
        }

        public Optional<Boolean> isDeviceListShow()
        {
            return is_device_list_show;
        }

        /**
         * 是否是常住家庭
         */
        public Optional<Boolean> isResident()
        {
            return resident;
        }

        public HomeInfo setDeviceList(DeviceList device_list)
        {
            this.device_list=Optional.ofNullable(device_list);
            return this;
        }

        public HomeInfo setHomeDescription(String home_description)
        {
            this.home_description=Optional.ofNullable(home_description);
            return this;
        }

        @Required
        public HomeInfo setHomeId(String home_id)
        {
            this.home_id=home_id;
            return this;
        }

        @Required
        public HomeInfo setHomeName(String home_name)
        {
            this.home_name=home_name;
            return this;
        }
    }

    public static class HomeDetail
    {
        /**
         * Here the home id is a primitive long, while HomeInfo keeps its home id as a String.
         */
        @Required
        private long home_id;
        @Required
        private String home_name;
        @Required
        private java.util.List<RoomDetail> rooms;
        /**
         * Empty means not stated, which differs from an explicit false.
         */
        private Optional<Boolean> support_select_all = Optional.empty();

        public HomeDetail()
        {

        }

        /**
         * 是否支持按家庭全选
         */
        public HomeDetail setSupportSelectAll(Boolean support_select_all)
        {
            this.support_select_all=Optional.ofNullable(support_select_all);
            return this;
        }

        public HomeDetail(long home_id,String home_name,java.util.List<RoomDetail> rooms)
        {
            this.home_id=home_id;
            this.home_name=home_name;
            this.rooms=rooms;
        }

        /**
         * 是否支持按家庭全选
         */
        @Deprecated
        public HomeDetail setSupportSelectAll(boolean support_select_all)
        {
            // The primitive overload always records an explicit choice; the Boolean overload with
            // null leaves support_select_all empty.
            this.support_select_all=Optional.ofNullable(support_select_all);
            return this;
        }

        @Required
        public long getHomeId()
        {
            return home_id;
        }

        @Required
        public String getHomeName()
        {
            return home_name;
        }

        @Required
        public java.util.List<RoomDetail> getRooms()
        {
            return rooms;
        }

        /**
         * 是否支持按家庭全选
         */
        public Optional<Boolean> isSupportSelectAll()
        {
            return support_select_all;
        }

        @Required
        public HomeDetail setHomeId(long home_id)
        {
            this.home_id=home_id;
            return this;
        }

        @Required
        public HomeDetail setHomeName(String home_name)
        {
            this.home_name=home_name;
            return this;
        }

        @Required
        public HomeDetail setRooms(java.util.List<RoomDetail> rooms)
        {
            this.rooms=rooms;
            return this;
        }
    }

    public static class HistoryStockData
    {
        private Optional<String> time = Optional.empty();
        private Optional<Double> close_price = Optional.empty();

        @Deprecated
        public HistoryStockData setClosePrice(double close_price)
        {
            // Autoboxing means this overload always stores a present price; the Double overload
            // with null clears it.
            this.close_price=Optional.ofNullable(close_price);
            return this;
        }

        public HistoryStockData setClosePrice(Double close_price)
        {
            this.close_price=Optional.ofNullable(close_price);
            return this;
        }

        public Optional<Double> getClosePrice()
        {
            return close_price;
        }

        public Optional<String> getTime()
        {
            return time;
        }

        public HistoryStockData setTime(String time)
        {
            this.time=Optional.ofNullable(time);
            return this;
        }
    }

    /**
     * Marker payload with no fields; its presence alone carries the meaning.
     */
    @NamespaceName(name = "Help", namespace = "Template")
    public static class Help implements InstructionPayload
    {
    }

    @NamespaceName(name = "H5RefreshCard", namespace = "Template")
    public static class H5RefreshCard implements InstructionPayload
    {
        @Required
        private H5ParamType param_type;
        /**
         * The request carries an arbitrary JSON object; how param_type relates to it is not
         * checked here.
         */
        @Required
        private com.fasterxml.jackson.databind.node.ObjectNode param;
        private Optional<H5PageExtraData> extra_data = Optional.empty();
        private Optional<RefreshCardType> type = Optional.empty();
        private Optional<String> load_url = Optional.empty();

        public H5RefreshCard()
        {

        }

        public H5RefreshCard(H5ParamType param_type,com.fasterxml.jackson.databind.node.ObjectNode param)
        {
            this.param_type=param_type;
            this.param=param;
        }

        public Optional<H5PageExtraData> getExtraData()
        {
            return extra_data;
        }

        public Optional<String> getLoadUrl()
        {
            return load_url;
        }

        @Required
        public com.fasterxml.jackson.databind.node.ObjectNode getParam()
        {
            return param;
        }

        @Required
        public H5ParamType getParamType()
        {
            return param_type;
        }

        public Optional<RefreshCardType> getType()
        {
            return type;
        }

        public H5RefreshCard setExtraData(H5PageExtraData extra_data)
        {
            this.extra_data=Optional.ofNullable(extra_data);
            return this;
        }

        public H5RefreshCard setLoadUrl(String load_url)
        {
            this.load_url=Optional.ofNullable(load_url);
            return this;
        }

        @Required
        public H5RefreshCard setParam(com.fasterxml.jackson.databind.node.ObjectNode param)
        {
            this.param=param;
            return this;
        }

        @Required
        public H5RefreshCard setParamType(H5ParamType param_type)
        {
            this.param_type=param_type;
            return this;
        }

        public H5RefreshCard setType(RefreshCardType type)
        {
            this.type=Optional.ofNullable(type);
            return this;
        }
    }

    public static class H5PageExtraData
    {
        private Optional<String> text = Optional.empty();
        private Optional<String> query = Optional.empty();
        private Optional<String> to_speak = Optional.empty();

        public Optional<String> getQuery()
        {
            return query;
        }

        public Optional<String> getText()
        {
            return text;
        }

        public Optional<String> getToSpeak()
        {
            return to_speak;
        }

        public H5PageExtraData setQuery(String query)
        {
            this.query=Optional.ofNullable(query);
            return this;
        }

        public H5PageExtraData setText(String text)
        {
            this.text=Optional.ofNullable(text);
            return this;
        }

        public H5PageExtraData setToSpeak(String to_speak)
        {
            this.to_speak=Optional.ofNullable(to_speak);
            return this;
        }
    }

    public static enum RefreshCardType
    {
        /**
         * Marked as the Jackson fallback, so an unrecognised value in incoming JSON maps to
         * UNKNOWN instead of failing deserialisation, when that feature is enabled on the mapper.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        H5(0),
        RN(1);

        /**
         * The id is a separate number from ordinal(): UNKNOWN is -1 while its ordinal is 0, so
         * reordering constants changes ordinal() but not getId().
         */
        private int id;

        RefreshCardType(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    public static enum ImageContentScene
    {
        /**
         * Unrecognised scenes fall back to UNKNOWN under Jackson's default-value handling, so
         * callers must treat UNKNOWN as "no usable scene".
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        VIDEO_FUZZY_SEARCH(0),
        VIDEO_ANSWER(1);

        private int id;

        ImageContentScene(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    public static enum HomeRoomSelectType
    {
        /**
         * Unrecognised selection types fall back to UNKNOWN; HOOM is used with its name as spelt,
         * and changing that name changes the JSON value it matches.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ROOM(0),
        HOOM(1);

        private int id;

        HomeRoomSelectType(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

    public static enum HomeOperateResult
    {
        /**
         * Unrecognised results fall back to UNKNOWN, which is neither SUCCESS nor FAILED, so
         * checks for failure should not rely on "not SUCCESS" alone.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;

        HomeOperateResult(int id)
        {
            this.id=id;
        }

        public int getId()
        {
            return id;
        }
    }

}
