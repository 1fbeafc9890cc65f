package com.xiaomi.ability.radio.data

/**
 * 喜马拉雅相关常量
 */
object XimalayaConst {
    
    /** 喜马拉雅包名 */
    const val PACKAGE_NAME = "com.ximalaya.ting.android"
    
    // ================== 分类常量 ==================
    
    /** 推荐分类 */
    const val CATEGORY_RECOMMEND = 1
    
    /** 播客分类 */
    const val CATEGORY_PODCAST = 2
    
    /** 有声书分类 */
    const val CATEGORY_Radio_BOOK = 3
    
    /** 新闻分类 */
    const val CATEGORY_NEWS = 4
    
    /** 音乐分类 */
    const val CATEGORY_MUSIC = 5
    
    /** 故事分类 */
    const val CATEGORY_STORY = 6
    
    // ================== Intent Action ==================
    
    /** 播放action */
    const val ACTION_PLAY = "com.ximalaya.ting.android.action.PLAY"
    
    /** 暂停action */
    const val ACTION_PAUSE = "com.ximalaya.ting.android.action.PAUSE"
    
    /** 上一首action */
    const val ACTION_PREVIOUS = "com.ximalaya.ting.android.action.PREVIOUS"
    
    /** 下一首action */
    const val ACTION_NEXT = "com.ximalaya.ting.android.action.NEXT"
    
    // ================== Intent Extra ==================
    
    /** 专辑ID */
    const val EXTRA_ALBUM_ID = "album_id"
    
    /** 单曲ID */
    const val EXTRA_TRACK_ID = "track_id"
    
    /** 播放模式 */
    const val EXTRA_PLAY_MODE = "play_mode"
}
