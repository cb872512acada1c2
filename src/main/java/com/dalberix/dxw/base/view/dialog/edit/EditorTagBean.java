/*
 * Holds the initial tag texts, one input box each; the list starts out empty.
 */
package com.dalberix.dxw.base.view.dialog.edit;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签弹框的数据：每个标签一个输入框
 */
public class EditorTagBean extends NoProguard {
    public List<String> tags = new ArrayList<>();
}
