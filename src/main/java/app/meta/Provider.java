package app.meta;

/**
 * 提供者接口
 * - 最小化 DI 抽象，get 返回依赖实例。
 */
public interface Provider<T> {
    /**
     * Provides an instance of {@code T}.
     */
    T get();
}
