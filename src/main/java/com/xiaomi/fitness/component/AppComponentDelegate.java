package com.xiaomi.fitness.component;

/**
 * Generated per component class (the *_AppComponent classes): creates the component once and runs
 * its tasks by the task id or method name that the configurations name.
 */
public abstract class AppComponentDelegate<T> {
    private volatile T singleton;

    public abstract T createAppComponent();

    public abstract Object callTask(Object appContext, String methodName, Object inputData) throws Exception;

    public abstract void performTask(Object appContext, int taskId) throws Exception;

    /**
     * The component instance, created on first use; tasks of one component may run on the main
     * thread and on background threads, so creation is guarded.
     */
    public T getSingleton() {
        T instance = singleton;
        if (instance == null) {
            synchronized (this) {
                instance = singleton;
                if (instance == null) {
                    instance = createAppComponent();
                    singleton = instance;
                }
            }
        }
        return instance;
    }
}
