/*
 * Declares two callbacks, each receiving a List of strings.
 */
package listeners;

import java.util.List;

public interface StringListListener {
	void onItemsAdded(List<String> items);
	void onItemsRemoved(List<String> items);
}
