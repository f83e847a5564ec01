/*
 * Builds the editable part of a new request from the draft passed in the arguments: a description
 * box, one row per question of the request type, and a privacy switch. The type of each question
 * decides its row: a text box, an on/off switch, or a tappable row that opens a picker dialog. All
 * answers are kept in one map keyed by question id, filled from the draft in onCreateView, so that
 * must run before any listener or validate. Every edit ends in changed(), which copies the
 * description and the map into the current draft and posts it on the event bus. validate later
 * copies trimmed, non-empty answers and the privacy choice into the draft it is given, and lists
 * the required questions still unanswered.
 */
package bundle.android.views.activities.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.internalobserver.CustomFieldEvents;
import bundle.android.network.legacy.models.request_type.CustomField;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.utils.Utils;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.CustomFieldEdittextRowElementBinding;
import com.lornenex.psmobile.databinding.CustomFieldTextOnlyRowElementBinding;
import com.lornenex.psmobile.databinding.CustomFieldToggleswitchBinding;
import com.lornenex.psmobile.databinding.FragmentNewRequestCustomFieldsBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description, the request type's questions and the privacy switch of a new request. Each change of
 * the description or an answer goes into the draft at once (UPDATE_REQUEST_DRAFT), so the draft the
 * summary saves holds it; validate copies them into the draft being sent.
 */
public class FragmentNewRequestCustomFields extends AbstractFragment {

    private FragmentNewRequestCustomFieldsBinding binding;
    /**
     * Replaced by updateDraft; changed() always writes into whichever draft is held here at that
     * moment.
     */
    private RequestDraftVO draft;
    private RequestType requestType;
    private String description;
    /**
     * Answers by question id: a switch is stored as "true" or "false", a multi-choice as the
     * chosen options joined by ", ", and a date as yyyy-MM-dd.
     */
    private final HashMap<Integer, String> values = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewRequestCustomFieldsBinding.inflate(inflater, container, false);
        // The draft must be under "requestDraft"; the next line dereferences it, so a missing one
        // fails here.
        draft = (RequestDraftVO) requireArguments().getSerializable("requestDraft");
        requestType = draft.getRequestType();
        description = draft.getDescription();
        // This is a separate map, so answers reach the draft only when changed() or validate
        // copies them over.
        values.putAll(draft.getCustomFieldValues());

        binding.requestDescriptionLayout.sectionLabel.setText(R.string.requestDescription);
        CustomFieldEdittextRowElementBinding descriptionRow = CustomFieldEdittextRowElementBinding.inflate(
                inflater, binding.requestDescriptionLayout.categoryContent, true);
        descriptionRow.customFieldTitle.setText(R.string.requestDescription);
        descriptionRow.customFieldDescription.setVisibility(View.GONE);
        // The description row is always marked optional; validate does not check it.
        setRequired(descriptionRow.customFieldRequiredLabelGroup, descriptionRow.customFieldOptionalLabel, false);
        descriptionRow.customFieldEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The text is set before the watcher is added, so filling in the stored description does
        // not fire changed().
        descriptionRow.customFieldEdittext.setText(description);
        descriptionRow.customFieldEdittext.addTextChangedListener(new Watcher(text -> {
            description = text;
            changed();
        }));

        // A missing request type or question list is treated as no questions, which hides the
        // questions section.
        List<CustomField> fields = requestType != null && requestType.getCustomFields() != null
                ? requestType.getCustomFields() : new ArrayList<>();
        binding.generalQuestionLayout.getRoot().setVisibility(fields.isEmpty() ? View.GONE : View.VISIBLE);
        binding.generalQuestionLayout.sectionLabel.setText(R.string.requestQuestions);
        for (CustomField field : fields) addRow(inflater, field);

        // A request type with forcePrivate equal to 1 turns the switch on and locks it; otherwise
        // the switch starts from the draft.
        boolean forcePrivate = requestType != null && requestType.getForcePrivate() == 1;
        binding.privacySwitch.setChecked(forcePrivate || draft.isPrivate());
        binding.privacySwitch.setEnabled(!forcePrivate);
        // The listener is attached after setChecked, so the initial state is not posted from here;
        // onStart posts it instead.
        binding.privacySwitch.setOnCheckedChangeListener((button, checked) -> postPrivacyMessage());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on each start so the host shows the message that matches the switch as it stands.
        postPrivacyMessage();
    }

    private void postPrivacyMessage() {
        String message = getString(binding.privacySwitch.isChecked() ? R.string.privacyPrivate : R.string.privacyPublic);
        EventBus.getDefault().post(new CustomFieldEvents(CustomFieldEvents.TYPE.MESSAGE_PRIVACY_MESSAGE, message));
    }

    private void addRow(LayoutInflater inflater, final CustomField field) {
        ViewGroup content = binding.generalQuestionLayout.categoryContent;
        // A question with no type is handled as "text"; any type not named below also gets a plain
        // text box.
        String type = field.getType() != null ? field.getType() : "text";
        if (type.equals("singleselect") || type.equals("multiselect") || type.equals("date")) {
            final CustomFieldTextOnlyRowElementBinding row = CustomFieldTextOnlyRowElementBinding.inflate(inflater, content, true);
            row.customFieldTitle.setText(field.getName());
            showDescription(row.customFieldDescription, field);
            setRequired(row.customFieldRequiredLabelGroup, row.customFieldOptionalLabel, field.isRequired());
            // No stored answer passes null, which a TextView shows as empty text.
            row.customFieldAnswer.setText(values.get(field.getId()));
            // Tapping anywhere on the row opens the picker for this question's type.
            row.getRoot().setOnClickListener(v -> choose(field, type, row));
        } else if (type.equals("checkbox")) {
            CustomFieldToggleswitchBinding row = CustomFieldToggleswitchBinding.inflate(inflater, content, true);
            row.dialogToolbar.setVisibility(View.GONE);
            row.customFieldTextTitle.setText(field.getName());
            showDescription(row.customFieldTextDescription, field);
            setRequired(row.customFieldTextRequired, row.customFieldTextOptional, field.isRequired());
            // Only an exact "true" starts the switch on. Turning it off stores "false", which
            // validate counts as an answer; a switch never touched stores nothing.
            row.customFieldSwitch.setChecked("true".equals(values.get(field.getId())));
            row.customFieldSwitch.setOnCheckedChangeListener((button, checked) -> {
                values.put(field.getId(), String.valueOf(checked));
                changed();
            });
        } else {
            CustomFieldEdittextRowElementBinding row = CustomFieldEdittextRowElementBinding.inflate(inflater, content, true);
            row.customFieldTitle.setText(field.getName());
            showDescription(row.customFieldDescription, field);
            setRequired(row.customFieldRequiredLabelGroup, row.customFieldOptionalLabel, field.isRequired());
            if (type.equals("textarea")) {
                // Only "textarea" becomes multi-line; other text types keep the input type the
                // layout gives.
                row.customFieldEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            }
            // As with the description, the stored answer is shown before the watcher is attached,
            // so it is not posted back.
            row.customFieldEdittext.setText(values.get(field.getId()));
            row.customFieldEdittext.addTextChangedListener(new Watcher(text -> {
                values.put(field.getId(), text);
                changed();
            }));
        }
    }

    private void showDescription(TextView description, CustomField field) {
        description.setText(field.getDescription());
        // A null or empty description hides its line rather than leaving a blank gap.
        description.setVisibility(TextUtils.isEmpty(field.getDescription()) ? View.GONE : View.VISIBLE);
    }

    private void setRequired(View requiredGroup, View optionalLabel, boolean required) {
        requiredGroup.setVisibility(required ? View.VISIBLE : View.GONE);
        optionalLabel.setVisibility(required ? View.GONE : View.VISIBLE);
    }

    // Single choice, several choices (kept comma-separated) or a date (yyyy-MM-dd).
    private void choose(final CustomField field, String type, final CustomFieldTextOnlyRowElementBinding row) {
        final int id = field.getId();
        if (type.equals("date")) {
            // The date picker opens on today, not on a date already stored.
            Calendar now = Calendar.getInstance();
            // The picker's month is zero-based, hence month + 1; for example (year, 0, 5) is
            // stored as year-01-05. Locale.US keeps the digits ASCII.
            new DatePickerDialog(requireContext(), (picker, year, month, day) -> answer(row, id,
                    String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
        // A question with no options gets an empty list dialog.
        final String[] options = field.getOptions() != null ? field.getOptions().toArray(new String[0]) : new String[0];
        String current = values.get(id) != null ? values.get(id) : "";
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(field.getName());
        if (type.equals("singleselect")) {
            // indexOf gives -1 when the stored answer is empty or not one of the options, so
            // nothing is preselected. A tap stores the answer and closes the dialog at once.
            builder.setSingleChoiceItems(options, Arrays.asList(options).indexOf(current), (dialog, which) -> {
                answer(row, id, options[which]);
                dialog.dismiss();
            });
        } else {
            final boolean[] checked = new boolean[options.length];
            // The stored answer is split on ", " to recheck earlier choices; for example "A, C"
            // with options A, B, C checks the first and third.
            List<String> chosen = Arrays.asList(current.split(", "));
            for (int i = 0; i < options.length; i++) checked[i] = chosen.contains(options[i]);
            // Taps only change the local array; the answer is written only when the confirm button
            // is pressed, so closing the dialog otherwise keeps the old answer.
            builder.setMultiChoiceItems(options, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(R.string.confirmButton, (dialog, which) -> {
                        List<String> answers = new ArrayList<>();
                        for (int i = 0; i < options.length; i++) if (checked[i]) answers.add(options[i]);
                        // Answers follow the options' order, not the order they were tapped;
                        // confirming with none checked stores an empty string.
                        answer(row, id, TextUtils.join(", ", answers));
                    });
        }
        builder.show();
    }

    private void answer(CustomFieldTextOnlyRowElementBinding row, int id, String value) {
        // Stores, shows and posts the answer, in that order, for every picker-type question.
        values.put(id, value);
        row.customFieldAnswer.setText(value);
        changed();
    }

    private void changed() {
        draft.setDescription(description);
        // putAll adds and overwrites but removes nothing, so an answer the user cleared reaches
        // the draft as an empty string rather than disappearing.
        draft.getCustomFieldValues().putAll(values);
        // The same draft object is posted after each change.
        EventBus.getDefault().post(new CustomFieldEvents(CustomFieldEvents.TYPE.UPDATE_REQUEST_DRAFT, draft));
    }

    /**
     * The draft the address screen gave back, which the summary uses from then on.
     */
    public void updateDraft(RequestDraftVO draft) {
        // The description and answers held here are not copied into the new draft until the next
        // edit or validate.
        this.draft = draft;
    }

    /**
     * Copies the answers into the draft and tells whether every required question has one; if
     * not, the user is told which.
     */
    public boolean validate(RequestDraftVO draft) {
        // Writes into the draft passed in, which need not be the one held by this fragment.
        draft.setDescription(description);
        // The map is rebuilt from scratch, so only non-empty answers are kept, each trimmed.
        draft.getCustomFieldValues().clear();
        for (Integer id : values.keySet()) {
            // An answer of only spaces is non-empty here but trims to "", so the required check
            // below still counts it as missing.
            if (!TextUtils.isEmpty(values.get(id))) draft.getCustomFieldValues().put(id, values.get(id).trim());
        }
        // Privacy is read from the switch only now; switching it earlier just posts the message.
        draft.setPrivate(binding.privacySwitch.isChecked());

        List<String> missing = new ArrayList<>();
        if (requestType != null && requestType.getCustomFields() != null) {
            for (CustomField field : requestType.getCustomFields()) {
                // Checks the trimmed copies in the draft, not the raw answers.
                if (field.isRequired() && TextUtils.isEmpty(draft.getCustomFieldValues().get(field.getId()))) {
                    missing.add(field.getName());
                }
            }
        }
        if (!missing.isEmpty()) {
            // Lists one missing question name per line; the caller gets false and should not send.
            Utils.showInfoDialog(getContext(), getString(R.string.requiredFieldsTitle), TextUtils.join("\n", missing));
            return false;
        }
        return true;
    }

    /**
     * TextWatcher that hands the full text to a callback after every edit; the two other callbacks
     * do nothing.
     */
    private static class Watcher implements TextWatcher {

        interface OnText {
            void changed(String text);
        }

        private final OnText onText;

        Watcher(OnText onText) {
            this.onText = onText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every keystroke, so each character typed triggers a changed() and a bus
            // post.
            onText.changed(s.toString());
        }
    }
}
