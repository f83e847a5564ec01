package bundle.android.views.activity.base;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.legacy.models.request_type.RequestTypeNode;
import bundle.android.network.legacy.services.RequestTypeService;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.V3requestfilterBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Filters of the nearby requests. Returns under "filters" a map of the list's query parameters:
 * status (open|closed), request_type_id, my_requests, after and before (yyyy-MM-dd); an empty
 * map when nothing narrows the list.
 */
public class RequestFilterActivity extends AbstractMainActivity {

    private V3requestfilterBinding binding;
    private final List<RequestType> requestTypes = new ArrayList<>();
    private String requestTypeId;
    private String after;
    private String before;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = V3requestfilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.filterMyRequestSection.setVisibility(TextUtils.isEmpty(app.getUserApiKey()) ? View.GONE : View.VISIBLE);
        collectRequestTypes(0);
        binding.filterRequestTypeSection.setVisibility(requestTypes.isEmpty() ? View.GONE : View.VISIBLE);
        binding.filterRequestTypeSection.setOnClickListener(v -> chooseRequestType());
        binding.startDatePicker.setOnClickListener(v -> chooseDate(true));
        binding.endDatePicker.setOnClickListener(v -> chooseDate(false));
        binding.resetButtonLayout.setOnClickListener(v -> show(new HashMap<>()));

        @SuppressWarnings("unchecked")
        HashMap<String, String> filters = (HashMap<String, String>) getIntent().getSerializableExtra("filters");
        show(filters != null ? filters : new HashMap<>());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asked for once this screen listens, so the types reach onRequestTypes.
        if (Model.requestTypes.isEmpty()) RequestTypeService.getRequestTypeList(app, app.getCityClientId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestTypes(UserProfileEvent event) {
        if (event.getType() != UserProfileEvent.Type.USER_REQUEST_TYPES) return;
        collectRequestTypes(0);
        binding.filterRequestTypeSection.setVisibility(requestTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void show(HashMap<String, String> filters) {
        String status = filters.get("status");
        binding.filterOpenSwitch.setChecked(!"closed".equals(status));
        binding.filterCloseSwitch.setChecked(!"open".equals(status));
        binding.filterMyRequest.setChecked("1".equals(filters.get("my_requests")));
        requestTypeId = filters.get("request_type_id");
        binding.requestTypeText.setText(R.string.filterAllTypes);
        for (RequestType type : requestTypes) {
            if (String.valueOf(type.getId()).equals(requestTypeId)) binding.requestTypeText.setText(type.getName());
        }
        after = filters.get("after");
        before = filters.get("before");
        showDate(binding.startDatePickerText, after);
        showDate(binding.endDatePickerText, before);
    }

    private void showDate(TextView view, String date) {
        view.setText(date != null ? date : getString(R.string.filterAnyDate));
    }

    // The leaf types under a group, depth first, each once.
    private void collectRequestTypes(int groupId) {
        List<RequestTypeNode> nodes = Model.requestTypes.get(groupId);
        if (nodes == null) return;
        for (RequestTypeNode node : nodes) {
            RequestType type = node.getRequestType();
            if (type.isCategory()) collectRequestTypes(type.getId());
            else if (!requestTypes.contains(type)) requestTypes.add(type);
        }
    }

    private void chooseRequestType() {
        String[] names = new String[requestTypes.size() + 1];
        names[0] = getString(R.string.filterAllTypes);
        for (int i = 0; i < requestTypes.size(); i++) names[i + 1] = requestTypes.get(i).getName();
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            requestTypeId = which == 0 ? null : String.valueOf(requestTypes.get(which - 1).getId());
            binding.requestTypeText.setText(names[which]);
        }).show();
    }

    private void chooseDate(final boolean start) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            if (start) after = date;
            else before = date;
            showDate(start ? binding.startDatePickerText : binding.endDatePickerText, date);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private HashMap<String, String> collectFilters() {
        HashMap<String, String> filters = new HashMap<>();
        boolean open = binding.filterOpenSwitch.isChecked();
        boolean closed = binding.filterCloseSwitch.isChecked();
        // Both or neither status shown means no status filter.
        if (open != closed) filters.put("status", open ? "open" : "closed");
        if (binding.filterMyRequestSection.getVisibility() == View.VISIBLE && binding.filterMyRequest.isChecked()) {
            filters.put("my_requests", "1");
        }
        if (requestTypeId != null) filters.put("request_type_id", requestTypeId);
        if (after != null) filters.put("after", after);
        if (before != null) filters.put("before", before);
        return filters;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v3menufilters, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            setResult(RESULT_OK, new Intent().putExtra("filters", collectFilters()));
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
