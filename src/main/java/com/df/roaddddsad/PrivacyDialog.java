/*
 * A dialog built in code. Callers set the title, button texts and listeners first. onCreate then
 * builds a padded vertical layout: the title text, then a row of two equal-width buttons, negative
 * first. Each button dismisses the dialog before it calls its listener. CloseListener has a
 * default no-op; ActionListener must be implemented.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title and two buttons. The title is shown in its own view, since callers turn
 * the window title off; a click on a button dismisses the dialog and tells its listener.
 */
public class PrivacyDialog extends Dialog {

    public interface ActionListener {
        void onClick(PrivacyDialog dialog);
    }

    public interface CloseListener {
        /**
         * A default no-op, so a caller that only needs the dialog closed can pass an empty
         * implementation.
         */
        default void onClose(PrivacyDialog dialog) {
        }
    }

    private CharSequence title;
    private String positiveText;
    private ActionListener actionListener;
    private String negativeText;
    private CloseListener closeListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The text is stored rather than set as the window title; onCreate puts it in its own
        // TextView.
        this.title = title;
    }

    /**
     * Call the setters before show: onCreate reads these fields once, so later changes never reach
     * the buttons.
     */
    public void setPositiveButton(String text, ActionListener listener) {
        positiveText = text;
        actionListener = listener;
    }

    public void setNegativeButton(String text, CloseListener listener) {
        negativeText = text;
        closeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp to pixels; for example, at density 2.0 the padding is 32 px.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setTextSize(16);
        content.addView(titleView);

        LinearLayout buttons = new LinearLayout(getContext());
        // Added first, so the negative button sits on the left.
        addButton(buttons, negativeText, new Runnable() {
            @Override
            public void run() {
                closeListener.onClose(PrivacyDialog.this);
            }
        });
        addButton(buttons, positiveText, new Runnable() {
            @Override
            public void run() {
                actionListener.onClick(PrivacyDialog.this);
            }
        });
        content.addView(buttons);
        setContentView(content);
    }

    private void addButton(LinearLayout buttons, String text, final Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is already closed when the listener runs.
                dismiss();
                action.run();
            }
        });
        // Width 0 with weight 1 gives each button half of the row.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
