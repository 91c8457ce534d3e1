/*
 * Runnable that renames the running thread to a formatted task name while execute runs. It
 * restores the previous name in finally, even if execute throws.
 */
package app.net;

public abstract class NamedRunnable implements Runnable {
    protected final String taskName;

    public NamedRunnable(String format, Object... args) {
        this.taskName = NetUtils.format(format, args);
    }


    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(taskName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void execute();
}
