/*
 * Minimal adapter contract: an item count plus item lookup by position.
 */
package adapter;

public interface ListAdapter {
    int getCount();

    Object getItem(int position);
}
