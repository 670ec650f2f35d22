/*
 * Dialog screen built from the pui_dialog_alert layout that shows the message field and closes
 * through its okay button.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.R;

public class AlertDialog extends BaseScreen {

	public com.funzio.pure2D.k.d messageText;
	
	/**
	 * Must be set before the scene calls a(scene), since that is the only place it is copied into
	 * messageText.
	 */
	public String message;

	public AlertDialog() {
		d(true);
	}

	public static AlertDialog create() {
		// The layout must create an AlertDialog instance, or this cast throws ClassCastException.
		return (AlertDialog) com.funzio.pure2D.l.s.a().a(R.xml.pui_dialog_alert);
	}

	@Override
	public final void a(com.funzio.pure2D.l.s scene) {
		super.a(scene);

		messageText = (com.funzio.pure2D.k.d) a("txtMessage");
		// Later changes to message do not reach the text unless this step runs again.
		messageText.a(message);
		((com.funzio.pure2D.l.b) a("btnOkay"))
				.a(new DismissOnClick(this));
	}
}
