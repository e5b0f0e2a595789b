/*
 * setView must be called first: it binds the layout and wires every button, and all the setters
 * write into that binding. The text watcher re-checks the input against checkLists on each edit,
 * showing the check-state view while it matches a name; the enter button then does nothing. Enter
 * never closes the dialog itself, so the caller's EnterCallBack has to. Delete always closes it,
 * whether or not a callback is set.
 */
package com.bj.mindmapping.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;

import com.bj.mindmapping.R;
import com.bj.mindmapping.customize.treeview.model.NodeModel;
import com.bj.mindmapping.databinding.DialogEditInputBinding;

import java.util.List;

/**
 * A dialog over dialog_edit_input: a title, one input with a clear icon, an enter button and a
 * delete button. Enter hands the input to the EnterCallBack unless it equals a name of the check
 * list; delete hands the node to the DeleteCallBack (or calls onDelete without one) and closes.
 */
public class EditAlertDialog extends Dialog {

    private DialogEditInputBinding binding;
    private NodeModel<String> nodeModel;
    /**
     * Null means no names are banned and the check-state view stays hidden.
     */
    private List<String> checkLists;
    private EnterCallBack enterCallBack;
    private DeleteCallBack deleteCallBack;

    public interface EnterCallBack {
        void onEdit(String value);
    }

    public interface DeleteCallBack {
        void onDeleteModel(NodeModel<String> nodeModel);

        void onDelete();
    }

    public EditAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setView(View view) {
        setContentView(view);
        binding = DialogEditInputBinding.bind(view);
        binding.dialogEditIvInputClear.setOnClickListener(v -> clearInput());
        binding.dialogEditEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCheckState();
            }
        });
        binding.dialogBtnEnter.setOnClickListener(v -> {
            // A matching name blocks the callback, so the dialog stays open for the user to change
            // it.
            if (!hasSameName() && enterCallBack != null) {
                enterCallBack.onEdit(binding.dialogEditEtInput.getText().toString());
            }
        });
        binding.dialogBtnDelete.setOnClickListener(v -> {
            if (deleteCallBack != null) {
                if (nodeModel != null) {
                    deleteCallBack.onDeleteModel(nodeModel);
                } else {
                    deleteCallBack.onDelete();
                }
            }
            dismiss();
        });
    }

    public void setDivTitle(String title) {
        binding.dialogEditTvTitle.setText(title);
    }

    public void setInput(String input) {
        binding.dialogEditEtInput.setText(input);
        // Puts the cursor after the text, so typing continues it.
        binding.dialogEditEtInput.setSelection(binding.dialogEditEtInput.length());
    }

    public void clearInput() {
        binding.dialogEditEtInput.setText("");
    }

    /**
     * The node that the delete button deletes; the button then reads delete_node.
     */
    public void setNodeModel(NodeModel<String> nodeModel) {
        this.nodeModel = nodeModel;
        binding.dialogBtnDelete.setText(R.string.delete_node);
    }

    public void setConditionDeleteTextValue(String text) {
        binding.dialogBtnDelete.setText(text);
    }

    /**
     * Names the input must not equal; the list is read at each check, so later changes count.
     */
    public void setCheckLists(List<String> checkLists) {
        this.checkLists = checkLists;
        // Checks the current input at once, so a text set before the list is judged too.
        showCheckState();
    }

    public void addEnterCallBack(EnterCallBack enterCallBack) {
        this.enterCallBack = enterCallBack;
    }

    public void addDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    private boolean hasSameName() {
        // contains uses equals, an exact and case-sensitive match; e.g. with the list [a] the
        // input A passes.
        return checkLists != null && checkLists.contains(binding.dialogEditEtInput.getText().toString());
    }

    private void showCheckState() {
        binding.dialogEditCheckState.setVisibility(hasSameName() ? View.VISIBLE : View.GONE);
    }
}
