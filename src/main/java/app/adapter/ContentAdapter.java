package app.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ixneria.es.catecismo.vision.view.LetterCatechismVision;
import app.model.VideoItem;

import java.util.ArrayList;

/**
 * Shows the list items: a String as its text, a VideoItem as its number. A click on a text opens
 * it in the reader.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemHolder> {

    public ArrayList<Object> items;
    public ArrayList<Object> filteredItems;
    public FragmentActivity activity;
    public int scanMode;

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(18);
        return new ItemHolder(text);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = filteredItems.get(position);
        if (item instanceof VideoItem) {
            holder.text.setText(String.valueOf(((VideoItem) item).number));
            return;
        }
        String text = (String) item;
        holder.text.setText(text);
        // The reader reads the text of modes 3 to 6; other modes show the array of mode 3.
        int frame = (scanMode >= 3 && scanMode <= 6) ? scanMode : 3;
        holder.text.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LetterCatechismVision.class);
            intent.putExtra("frame", frame);
            intent.putExtra("number", String.valueOf(position + 1));
            intent.putExtra("oracao", text);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }
}
