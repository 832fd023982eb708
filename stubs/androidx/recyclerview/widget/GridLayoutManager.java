// Stand-in for AndroidX's GridLayoutManager: one column.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
}
