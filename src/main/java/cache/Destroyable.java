/*
 * Declares a single teardown hook, destructor, for objects that hold state.
 */
package cache;

public interface Destroyable {
    /**
     * 销毁
     */
    void destructor();

}
