/*
 * Builds non-cancelable two-button confirm dialogs with a red positive button, using either given
 * text or string resources. A supplied callback receives every button press. Without one, only the
 * negative button acts, and it finishes the activity.
 */
package app.ui.dialog;

import android.app.Activity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import androidx.core.util.Pair;

import app.dynamic.dialog.builder.DialogBuilder;
import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.listener.action.ActionListener;
import app.dynamic.dialog.builder.style.DialogButton;
import app.dynamic.dialog.builder.style.ButtonStyle;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

public class ConfirmDialogs {
	public static DynamicDialogFragment showConfirm(final Activity activity, final String title, DialogContent content, final ActionListener<DialogButton> callback) {
		DialogBuilder builder = DialogBuilder.create(title);
		builder.setContent(content);
		builder.setPositiveStyle(ButtonStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
		builder.setPositiveText(StringCrypto.decrypt(""));
		builder.setNegativeText(StringCrypto.decrypt(""));
		builder.setCancelable(false);
		builder.setOnButtonClickListener((button) -> {
			if (callback != null) {
				callback.invoke(button);
			} else {
				// Without a callback the positive button does nothing, because the switch handles
				// NEGATIVE only.
				switch (button) {
					case NEGATIVE:
						activity.finish();
						break;
				}
			}
		});
		// The builder's result is cast, so if build returns anything other than a
		// DynamicDialogFragment this throws ClassCastException.
		return (DynamicDialogFragment) builder.build();
	}

	public static DynamicDialogFragment showConfirmWithResources(final Activity activity, int titleResource, int contentResource, int positiveTextResource, int negativeTextResource, final ActionListener<DialogButton> callback) {
		// Unlike showConfirm, all four strings come from resource ids resolved against the
		// activity.
		DialogBuilder builder = DialogBuilder.create(activity.getString(titleResource));
		DialogContent content = DialogContent.create();
		content.setContent(activity.getString(contentResource));
		builder.setContent(content);
		builder.setPositiveStyle(ButtonStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
		builder.setPositiveText(activity.getString(positiveTextResource));
		builder.setNegativeText(activity.getString(negativeTextResource));
		builder.setCancelable(false);
		builder.setOnButtonClickListener((button) -> {
			if(callback != null) {
				callback.invoke(button);
			} else {
				switch (button) {
					case NEGATIVE:
						// Event 1051 is posted before finish, so subscribers learn of the negative
						// press while the activity still exists.
						org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<>(1051, new Pair<>(1, 1)));
						activity.finish();
						break;
				}
			}
		});
		return (DynamicDialogFragment) builder.build();
	}
}
