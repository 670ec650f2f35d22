/*
 * Home-screen friends button handler: when inside is true, it asks the GameScene stage for a
 * Facebook login and plays sound 10.
 */
package com.cyviro.count_it.game;


final class FriendsButtonListener extends com.funzio.pure2D.l.a_2 {
    final HomeScene home;

    FriendsButtonListener(HomeScene home) {
        this.home = home;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {
            ((GameScene) home.stage).requestFacebookLogin();

            // SFX
            home.app.getSoundEngine().playSound(10);
        }
    }

};
