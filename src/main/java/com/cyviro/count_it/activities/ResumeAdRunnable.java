/*
 * Queued through the scene on every onResume; it resumes the scene's page manager.
 */
package com.cyviro.count_it.activities;

final class ResumeAdRunnable implements Runnable {
   final MainActivity activity;

   ResumeAdRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      this.activity.scene.pageManager.resume();
   }
}
