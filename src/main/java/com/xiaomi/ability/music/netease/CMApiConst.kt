/*
 * Holds the string keys, action names, command names, event names and integer codes used to build
 * and read messages exchanged with the cloud-music service. Every member is a compile-time
 * constant, so the object keeps no state and needs no setup or call order. Values are matched as
 * exact strings and numbers, so any value changed here must match what the other side sends or
 * expects.
 */
package com.xiaomi.ability.music.netease

/**
 * 云音乐 API 常量
 */
object CMApiConst {

    /**
     * 请求服务端参数
     */
    const val KEY_MSG = "msg"
    /**
     * Request field names; each is used as a literal key, so renaming a value changes the message
     * format for every writer and reader of that field.
     */
    const val KEY_URL = "url"
    const val KEY_CODE = "code"
    const val KEY_TOKEN = "token"
    const val KEY_CHANNEL = "channel"
    const val KEY_DATA = "data"
    const val KEY_ACTION = "action"
    const val KEY_ACTION_TARGET = "actionTarget"
    const val KEY_PARAMS = "param"
    /**
     * Same value "id" as EXTRA_MUSIC_ID, so either constant names the one "id" field.
     */
    const val KEY_ID = "id"

    /**
     * 普通通知行为Key
     */
    const val ACTION_OPEN = "open"
    const val ACTION_PAUSE = "pause"
    const val ACTION_RESUME = "resume"
    const val ACTION_PLAY = "play"
    const val ACTION_NEXT = "next"
    const val ACTION_PREVIOUS = "previous"
    /**
     * Subscribe and unsubscribe are separate values rather than one toggle, so the request states
     * the wanted state outright.
     */
    const val ACTION_SUB = "subscribe"
    const val ACTION_UNSUB = "unsubscribe"

    /**
     * Values here are mostly camelCase, but play_id_list uses underscores, so values cannot be
     * derived from constant names and must be copied exactly.
     */
    const val ACTION_PLAY_ID_LIST = "play_id_list"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_FAVORITE = "goToPlayMusicForFavorite"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_RECENT = "goToPlayMusicForRecent"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_LOCAL = "goToPlayMusicForLocal"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_CURRENT = "goToPlayMusicForCurrent"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_DYA_RECOMMEND = "goToPlayMusicRorDayRecommend"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_HISTORY = "goToPlayMusicForHistory"
    const val ACTION_GO_TO_PLAY_MUSIC_FOR_LAST = "goToPlayMusicForLast"
    /**
     * Clear actions exist only for the history, current and last lists; there is none for
     * favorite, recent or local.
     */
    const val ACTION_CLEAR_PLAY_LIST_HISTORY = "clearPlayListHistory"
    const val ACTION_CLEAR_PLAY_LIST_CURRENT = "clearPlayListCurrent"
    const val ACTION_CLEAR_PLAY_LIST_LAST = "clearPlayListLast"
    const val ACTION_INSERT_PLAY = "insertPlay"
    const val ACTION_REMOVE_MUSIC_INDEX = "removeMusicIndex"
    const val ACTION_CHANGE_MODE = "changeMode"
    const val ACTION_SEEK = "seek"
    const val ACTION_SET_CLOSE_TIME = "setCloseTime"

    // 参数
    const val SONG_ID = "songId"
    /**
     * Position and id are separate keys, so a song can be named either by SONG_INDEX or by
     * SONG_ID.
     */
    const val SONG_INDEX = "songIndex"
    const val PARAM_ID_LIST = "idList"
    /**
     * A second id-list key, kept apart from PARAM_ID_LIST so both lists can sit in one parameter
     * set.
     */
    const val PARAM_ID_LIST_FROM_OPEN_API = "idListFromOpenApi"
    const val LIMIT_COUNT = "limitCount"
    const val PARAM_INSERT_PLAY_NEXT = "insertPlayNext"
    const val PARAM_CLOSE_TIME = "closeTime"
    const val SEEK_PROGRESS = "seekProgress"

    const val EXTRA_ACTION_CODE = "actionCode"

    // type
    const val TYPE_GUESS_LIST = "GUESS_LIST"
    /**
     * TYPE_ values are upper snake case, unlike the camelCase TARGET_ values below.
     */
    const val TYPE_REC_LIST = "REC_LIST"

    // targetType
    const val TARGET_DAILY_SONGS = "dailySongs"
    const val TARGET_PRIVATE_FM = "privateFm"

    /**
     * 回调服务端参数
     */
    const val EXTRA_MUSIC_NAME = "name"
    const val EXTRA_MUSIC_COVER = "cover"
    const val EXTRA_MUSIC_ARTIST = "artist"
    const val EXTRA_MUSIC_ID = "id"
    const val EXTRA_MUSIC_IS_PLAYING = "isPlaying"
    /**
     * The lyric error keys use snake_case, while name, cover and artist are plain words.
     */
    const val EXTRA_MUSIC_LRC_ERROR_CODE = "lrc_error_code"
    const val EXTRA_MUSIC_LRC_ERROR_MSG = "lrc_error_msg"

    /**
     * 播放控制器
     */
    const val PLAY_CONTROL_TAG = "playController"

    /**
     * 歌词控制相关
     */
    const val CMD_GET_COMPLETE_LYRIC = "CMD_GET_COMPLETE_LYRIC"
    /**
     * Grouped with the lyric constants but named like the outgoing EVENT_ values below.
     */
    const val EVENT_PLAY_INFO = "EVENT_PLAY_INFO"

    const val PARAM_APP_ID = "appId"

    /**
     * 对外发出事件
     */
    const val EVENT_PLAY_STATUS = "EVENT_PLAY_STATUS"
    /**
     * Each event value equals its constant name, for example EVENT_PLAY_PROGRESS is
     * "EVENT_PLAY_PROGRESS".
     */
    const val EVENT_PLAY_PROGRESS = "EVENT_PLAY_PROGRESS"
    const val EVENT_PLAY_ERROR = "EVENT_PLAY_ERROR"
    const val EVENT_PLAY_LIST_CHANGED = "EVENT_PLAY_LIST_CHANGED"
    const val EVENT_PLAY_MODE_CHANGED = "EVENT_PLAY_MODE_CHANGED"
    const val EVENT_SUBSCRIBE_STATUS_CHANGED = "EVENT_SUBSCRIBE_STATUS_CHANGED"
    const val EVENT_PLAY_LRC = "EVENT_PLAY_LRC"

    /**
     * 服务端收到事件 CMD
     */
    const val CMD_CMAPI_GET_TOKEN = "CMAPI_GET_TOKEN"                               // 获取 TOKEN
    /**
     * Command values need not echo constant names: CMD_CMAPI_SEARCH is "CMAPI_VOICE_SEARCH",
     * CMD_GET_INFOS is "CMAPI_SYNC_GET_INFOS", and CMD_CMAPI_PLAY_LIST drops the underscore in
     * "CMAPI_PLAYLIST".
     */
    const val CMD_CMAPI_OPEN_URL = "CMAPI_OPEN_URL"                                 // 跳转打开 URL
    const val CMD_CMAPI_PLAY_CONTROLLER = "CMAPI_PLAY_CONTROLLER"                   // 播放器控制
    const val CMD_CMAPI_PLAY_LIST = "CMAPI_PLAYLIST"                                // 播放列表
    const val CMD_CMAPI_SEARCH = "CMAPI_VOICE_SEARCH"                               // 搜索
    const val CMD_GET_INFOS = "CMAPI_SYNC_GET_INFOS"                                // 同步获取信息
    const val CMD_GET_PLAY_LIST_CURRENT = "CMD_GET_PLAY_LIST_CURRENT"               // 获取当前播放列表
    const val CMD_GET_PLAY_LIST_HISTORY = "CMD_GET_PLAY_LIST_HISTORY"               // 获取历史记录
    const val CMD_GET_PLAY_LIST_LAST = "CMD_GET_PLAY_LIST_LAST"                     // 获取 Last
    const val CMD_GET_PLAY_LIST_FAVORITE = "CMD_GET_PLAY_LIST_FAVORITE"             // 获取喜欢音乐
    const val CMD_GET_PLAY_LIST_DAY_RECOMMEND = "CMD_GET_PLAY_LIST_DAY_RECOMMEND"   // 获取每日推荐
    const val CMD_GET_PLAY_LIST_RECENT_MUSIC = "CMD_GET_PLAY_LIST_RECENT_MUSIC"     // 获取最近常听
    const val CMD_GET_PLAY_LIST_LOCAL_MUSIC = "CMD_GET_PLAY_LIST_LOCAL_MUSIC"       // 获取本地歌单
    const val CMD_LOAD_LRC = "CMD_LOAD_LRC"                                         // 获取歌词
    /**
     * Progress collection has separate start and stop commands rather than one toggle.
     */
    const val CMD_START_PROGRESS_LISTEN = "CMD_START_PROGRESS_LISTEN"               // 开始收集进度
    const val CMD_STOP_PROGRESS_LISTEN = "CMD_STOP_PROGRESS_LISTEN"                 // 停止收集进度
    const val CMD_GET_CUR_TIME = "CMD_GET_CUR_TIME"                                 // 获取当前时间
    const val CMD_GET_USER_LOGIN_STATUS = "CMD_GET_USER_LOGIN_STATUS"               // 获取用户登录状态

    /**
     * 播放音乐状态/控制
     */
    const val PLAY_STATUS_MODE = "playMode"

    /**
     * 获取 Action 错误码
     */
    const val RESULT_CODE_OPEN_FAILED = -1
    /**
     * Action results use -1 and 1, not the 200 and 400 server codes, so the two groups are not
     * interchangeable.
     */
    const val RESULT_CODE_OPEN_SUCCESS = 1
    const val RESULT_CODE_OPEN_PRIVATE_ROAMING_FAIL = 513

    /**
     * 服务端返回错误码
     */
    const val RESULT_CODE_SUCCESS = 200
    const val RESULT_CODE_FAILED = 400
    /**
     * A range test such as code < 300 would treat 2 as success, since 2 sits far below the other
     * codes.
     */
    const val RESULT_CODE_NOT_FOUND_CM = 2
    const val RESULT_CODE_PARAM_ERROR = 502
    const val RESULT_CODE_LOAD_FAILED = 504
    const val RESULT_CODE_NOT_LOGIN = 509
    const val RESULT_CODE_NOT_FAVORITES = 511
    const val RESULT_CODE_TOKEN_INVALID = 1501
    const val RESULT_CODE_FAVORITE_EMPTY = 820
    const val RESULT_CODE_TOKEN_ERROR = 1502

    /**
     * These client-side codes, 30002 and 601, stand apart from the server codes above.
     */
    const val ERROR_CODE_CLIENT_SONG_NO_PAY = 30002
    const val ERROR_PRIVACY_POLICY_NOT_AGREED = 601

    /**
     * 播放器控制状态
     */
    const val CUSTOM_PLAY_STATUS_PAUSE = 0  // 暂停
    /**
     * 1 equals RESULT_CODE_OPEN_SUCCESS numerically; only the constant name shows which meaning is
     * intended.
     */
    const val CUSTOM_PLAY_STATUS_PLAY = 1   // 播放

    /**
     * 播放器控制参数
     */
    const val EXTRA_PLAY_STATUS = "status"
    const val EXTRA_RESOURCE_IS_MUSIC = "resourceIsMusic"
    const val EXTRA_SUBSCRIBE_STATUS = "subscribeStatus"
    /**
     * Same value "playMode" as PLAY_STATUS_MODE, so both constants name one field.
     */
    const val EXTRA_PLAY_MODE = "playMode"
    /**
     * Keys from login_state to total_time use snake_case, while translateLyric below switches to
     * camelCase.
     */
    const val EXTRA_MUSIC_LOGIN_STATE = "login_state"
    const val EXTRA_MUSIC_LISTEN_STATE = "listen_state"
    const val EXTRA_MUSIC_CURRENT_TIME = "current_time"
    const val EXTRA_MUSIC_TOTAL_TIME = "total_time"
    const val EXTRA_MUSIC_LYRIC = "lyric"
    const val EXTRA_MUSIC_TRANS_LYRIC = "translateLyric"
    const val EXTRA_MUSIC_VIP = "vip"
}
