package com.tv.remote.controletv.tv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dialogs of the activities; each reports the tapped button to its IDialogButtonClickListener.
 */
public class DialogUtility
{
    public interface IDialogButtonClickListener
    {
        /**
         * buttonIndex is 1 for the positive button or a list choice, 0 for the negative button.
         */
        void onButtonClick(int buttonIndex, String returnValue);
    }

    /**
     * Returns the dialog not yet shown; the caller shows it.
     */
    public static ProgressDialog showSimpleProgressDialog(Context context, String message)
    {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    public static void showInteractiveAlertDialog(Context context, String message, String title, String positive, String negative, IDialogButtonClickListener listener)
    {
        // Shown at once; both buttons report a null value, so only the index tells them apart.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, report(listener, 1, null))
                .setNegativeButton(negative, report(listener, 0, null)).show();
    }

    /**
     * The positive button reports the text field, which starts with value.
     */
    public static void showIPDialog(Context context, String message, String title, String positive, String negative, String value, IDialogButtonClickListener listener)
    {
        // The field is read when the positive button is tapped, so edits typed into it count.
        EditText editText = new EditText(context);
        editText.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setPositiveButton(positive, report(listener, 1, editText))
                .setNegativeButton(negative, report(listener, 0, null)).show();
    }

    /**
     * A choice closes the list and reports its index as text.
     */
    public static void showConnectionModeDialog(Context context, String title, String negative, String[] items, int checkedIndex, final IDialogButtonClickListener listener)
    {
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Dismissed by hand: a single-choice list does not close on a tap, unlike
                        // the buttons.
                        dialog.dismiss();
                        // which is the 0-based position in items, sent as text; the third item
                        // gives "2".
                        listener.onButtonClick(1, String.valueOf(which));
                    }
                })
                .setNegativeButton(negative, report(listener, 0, null)).show();
    }

    private static DialogInterface.OnClickListener report(final IDialogButtonClickListener listener, final int buttonIndex, final EditText editText)
    {
        return new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // null when no field was passed, so the negative button never carries text.
                listener.onButtonClick(buttonIndex, editText == null ? null : editText.getText().toString());
            }
        };
    }
}
