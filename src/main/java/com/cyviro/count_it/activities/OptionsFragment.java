/*
 * Shows a frameless settings dialog with four toggles that mirror stored preferences and three
 * buttons that share the app, open a page through the leaderboard service, or open a games link.
 * onCreateView reads each toggle's starting state from the application's GameProgress preferences.
 * onClick writes a changed flag back under a fixed key and saves it; for sound and music it also
 * updates the sound engine. The fragment is the click listener for every control and dispatches on
 * view id. The hosting activity must implement OptionsFragmentListener, which is checked when the
 * fragment attaches.
 */
package com.cyviro.count_it.activities;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.pure2d.game.app.AppPreferences;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

/**
 * Implementing View.OnClickListener lets one onClick handle all seven controls by their view id.
 */
public class OptionsFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = OptionsFragment.class.getSimpleName();

    private ToggleButton soundsToggle;
    private ToggleButton musicToggle;
    private ToggleButton vibrateToggle;
    private ToggleButton notificationToggle;

    private OptionsFragmentListener listener;

    /**
     * Fetched once in the constructor and used by onClick for preferences, sound, sharing and
     * links, while onCreateView calls getInstance again to read the starting states.
     */
    private final CountItApplication app;

    public OptionsFragment() {
        app = CountItApplication.getInstance();

        // The dialog theme depends on the platform level: Lollipop and later use the AppCompat
        // light dialog theme, and older releases use Custom_Dialog. Both are shown without a
        // frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Light_Dialog);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Custom_Dialog);
        }
    }

    /**
     * Attaches an empty argument Bundle, because the fragment takes no parameters.
     */
    public static OptionsFragment newInstance() {
        OptionsFragment fragment = new OptionsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_options, container, false);

        final TextView versionText = (TextView) view.findViewById(R.id.version);
        versionText.setText(getResources().getString(R.string.version) + ": " + AppConstants.versionName);

        soundsToggle = (ToggleButton) view.findViewById(R.id.toggleSounds);
        // Each toggle starts from a GameProgress getter, so app.preferences must be a GameProgress
        // or this cast throws.
        soundsToggle.setChecked(((GameProgress) CountItApplication.getInstance().preferences).isSoundEnabled());
        soundsToggle.setOnClickListener(this);

        musicToggle = (ToggleButton) view.findViewById(R.id.toggleMusic);
        musicToggle.setChecked(((GameProgress) CountItApplication.getInstance().preferences).isMusicEnabled());
        musicToggle.setOnClickListener(this);
        // Music can only be changed while sound is on, and onClick keeps this in step when the
        // sound toggle changes.
        musicToggle.setEnabled(soundsToggle.isChecked());

        vibrateToggle = (ToggleButton) view.findViewById(R.id.toggleVibrate);
        vibrateToggle.setChecked(((GameProgress) CountItApplication.getInstance().preferences).isVibratorEnabled());
        vibrateToggle.setOnClickListener(this);

        notificationToggle = (ToggleButton) view.findViewById(R.id.toggleNotification);
        notificationToggle.setChecked(((GameProgress) CountItApplication.getInstance().preferences).isNotificationEnabled());
        notificationToggle.setOnClickListener(this);

        Button btnShare = (Button) view.findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);

        Button btnFind = (Button) view.findViewById(R.id.btnFind);
        btnFind.setOnClickListener(this);

        Button btnGames = (Button) view.findViewById(R.id.btnGames);
        btnGames.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // A ToggleButton flips its checked state before the click listener runs, so isChecked in
        // each case below already reports the new value.
        switch (v.getId()) {
            // === TOGGLES ===
            case R.id.toggleSounds: {
                final AppPreferences preferences = app.preferences;
                final boolean checked = soundsToggle.isChecked();
                // Each toggle writes under its own fixed key and saves at once, so the choice
                // persists before the dialog closes.
                preferences.editor.putBoolean("SOUND_ENABLED", checked);
                preferences.save();
                // The sound engine is switched along with the stored flag so the change takes
                // effect now, and the music toggle is then enabled or disabled to follow sound.
                app.getSoundEngine().setSoundEnabled(soundsToggle.isChecked());
                musicToggle.setEnabled(soundsToggle.isChecked());
                break;
            }
            case R.id.toggleMusic: {
                final AppPreferences preferences = app.preferences;
                final boolean checked = musicToggle.isChecked();
                preferences.editor.putBoolean("MUSIC_ENABLED", checked);
                preferences.save();
                // Sound and music are the only flags pushed to the sound engine; vibrate and
                // notification only store their flag.
                app.getSoundEngine().setMusicEnabled(musicToggle.isChecked());
                break;
            }
            case R.id.toggleVibrate: {
                final AppPreferences preferences = app.preferences;
                final boolean checked = vibrateToggle.isChecked();
                preferences.editor.putBoolean("VIBRATOR_ENABLED", checked);
                preferences.save();
                break;
            }
            case R.id.toggleNotification: {
                final AppPreferences preferences = app.preferences;
                final boolean checked = notificationToggle.isChecked();
                preferences.editor.putBoolean("NOTIFICATION_ENABLED", checked);
                preferences.save();
                break;
            }
            // === BUTTONS ===
            case R.id.btnShare: {
                // Shares the app name and AppConstants.appUrl, passing null as the last argument.
                app.shareWithImage(getResources().getString(R.string.app_name), AppConstants.appUrl, null);
                break;
            }
            case R.id.btnFind: {
                final Leaderboard leaderboard = app.getLeaderboard();
                // This page is opened through the leaderboard object, unlike the games button,
                // which uses app.openLink.
                leaderboard.openLink(getResources().getString(R.string.facebook_longo_page));
                break;
            }
            case R.id.btnGames: {
                app.openLink(getString(R.string.LONGO_GAMES_URL));
                break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast in onAttach means an activity that doesn't implement
            // OptionsFragmentListener fails with a ClassCastException as soon as the dialog
            // attaches.
            listener = (OptionsFragmentListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the activity reference so that a detached fragment no longer holds it.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
