package app.marker3;

/**
 * 空占位标记
 * - 无实际功能的标记类型。
 */
public final class EmptyMarker {
}
