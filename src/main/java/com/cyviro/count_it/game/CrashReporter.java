/*
 * GameScene installs this handler on its scene manager; it passes each uncaught throwable to
 * com.a.a.h.a and ignores the thread.
 */
package com.cyviro.count_it.game;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
    final GameScene owner;

    CrashReporter(GameScene owner_) {
        owner = owner_;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        com.a.a.h.a(ex);
    }
}
