package me.renranex.libmpg123;

/**
 * {used for specifying meaning of offset for stream reader seek callback}
 */
public enum SeekMode {
    /**
     * Offset from the start of the stream.
     */
    SEEK_SET,
    /**
     * Offset from the current position.
     */
    SEEK_CUR,
    /**
     * Offset from the end of the stream.
     */
    SEEK_END
}
