package app.codec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ExecutorHolder {
    static final Executor INSTANCE = Executors.newSingleThreadExecutor();

    private ExecutorHolder() {
    }
}
