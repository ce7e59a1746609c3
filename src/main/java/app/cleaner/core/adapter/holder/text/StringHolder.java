/*
 * Shows one string in a row whose root view must be a TextView, because bind casts itemView
 * directly.
 */
package app.cleaner.core.adapter.holder.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 只显示一行文字的列表项（布局的根就是 TextView）。
 */
public class StringHolder extends RecyclerView.ViewHolder {

    public StringHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(String text) {
        ((TextView) itemView).setText(text);
    }
}
