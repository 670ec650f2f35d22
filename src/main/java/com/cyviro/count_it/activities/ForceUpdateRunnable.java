/*
 * Posted through the game scene when remote config sets forceUpdate. It builds an UpdateDialog
 * from the pui_force_update XML resource and adds it to the game scene.
 */
package com.cyviro.count_it.activities;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.R;
import com.cyviro.count_it.scene.UpdateDialog;

final class ForceUpdateRunnable implements Runnable {
   final MainActivity activity;

   ForceUpdateRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      final UpdateDialog updateDialog = (UpdateDialog) s.a().a(R.xml.pui_force_update);
      this.activity.gameScene.addScene(updateDialog);
   }
}
