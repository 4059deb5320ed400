/*
 * Uses FileProvider's behavior unchanged; the subclass declares no members of its own.
 */
package cn.zalvanix.kqt.widget;

import androidx.core.content.FileProvider;

public class KqtFileProvider extends FileProvider {

}
