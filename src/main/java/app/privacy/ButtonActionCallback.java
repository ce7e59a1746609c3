/*
 * Routes a dialog button press to one of two Kotlin callbacks: POSITIVE runs positiveCallback,
 * NEGATIVE runs negativeCallback, and any other button value returns without running either.
 */
package app.privacy;

import app.dynamic.dialog.builder.listener.action.ActionListener;
import app.dynamic.dialog.builder.style.DialogButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonActionCallback implements ActionListener<DialogButton> {

    public final Function0<Unit> positiveCallback;
    public final Function0<Unit> negativeCallback;


    public ButtonActionCallback(Function0<Unit> positiveCallback, Function0<Unit> negativeCallback) {
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }


    @Override
    public void invoke(DialogButton buttonAction) {

        Function0<Unit> target;
        switch (buttonAction) {
            case POSITIVE:
                target = positiveCallback;
                break;
            case NEGATIVE:
                target = negativeCallback;
                break;

            default:
                return;
        }
        // The constructor stores whatever it is given, so a null callback for the pressed button
        // throws here.
        target.invoke();

    }
}
