/*
 * Gives static access to the executor held in ExecutorHolder.
 */
package app.codec;

import java.util.concurrent.Executor;

public abstract class ExecutorProvider {
    public static Executor getExecutor() {
        return ExecutorHolder.INSTANCE;
    }
}
