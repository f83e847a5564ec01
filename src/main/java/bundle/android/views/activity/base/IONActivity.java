/*
 * Lets a signed-in user pick interests from the city's ION categories, shown in an expandable list
 * with one child row per category holding its description, interest chips and a subscribe box.
 * Loading sends two requests, one for the city's categories and one for the user's saved interest
 * ids, and the list stays empty until both answers have arrived. A chip tap or the subscribe box
 * builds a map of interest id to wanted state and passes it to save, which keeps at most one
 * change in flight. The saved set changes only when the server confirms a save. A signed-out user
 * is first sent to sign in, and the activity closes if that does not succeed.
 */
package bundle.android.views.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import bundle.android.network.mobileapi.models.events.ClientIONViewEvent;
import bundle.android.network.mobileapi.models.events.UserIONSaveEvent;
import bundle.android.network.mobileapi.models.events.UserIONViewEvent;
import bundle.android.network.mobileapi.models.ion.ClientIONView;
import bundle.android.network.mobileapi.services.IONService;
import bundle.android.utils.Utils;
import bundle.android.views.dialogs.CustomProgressDialog;

import com.lornenex.psmobile.MyGcmListenerService;
import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.ActivityIonBinding;
import com.lornenex.psmobile.databinding.ChipLayoutBinding;
import com.lornenex.psmobile.databinding.DialogIonSetupBinding;
import com.lornenex.psmobile.databinding.IonListChildBinding;
import com.lornenex.psmobile.databinding.IonListGroupBinding;
import com.lornenex.psmobile.databinding.IonListHeaderBinding;
import com.plumillonforge.android.chipview.Chip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ION interests: the city's interest categories with the user's saved interests marked; tapping
 * an interest (or a category's subscribe chip) saves or removes it on the server.
 */
public class IONActivity extends AbstractMainActivity {

    /**
     * Request code of the sign-in screen started from onCreate.
     */
    private static final int SIGN_IN = 1;
    private ActivityIonBinding binding;
    private CustomProgressDialog dialog;
    /**
     * Null until the categories arrive.
     */
    private ClientIONView clientView;
    /**
     * Ids of the interests the user has saved; null until the user's view arrives.
     */
    private Set<Integer> saved;
    // The change sent last; applied to saved once the server confirms it.
    private Map<Integer, Boolean> pending;
    private final CategoryAdapter adapter = new CategoryAdapter();

    /** The "later" answer of the ION setup dialog: where to find the setup, then runnable (may be null). */
    public static void showCancelDialog(Activity activity, final Runnable runnable) {
        // A missing or finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setView(DialogIonSetupBinding.inflate(LayoutInflater.from(activity)).getRoot())
                .setMessage(R.string.account_ion_later)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (runnable != null) runnable.run();
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FrameLayout header = new FrameLayout(this);
        IonListHeaderBinding.inflate(getLayoutInflater(), header);
        // The header is wrapped in a FrameLayout and added as not selectable, so it scrolls with
        // the list but takes no taps.
        binding.expandableListView.addHeaderView(header, null, false);
        binding.expandableListView.setAdapter(adapter);

        dialog = new CustomProgressDialog(this, getString(R.string.loadingDialog));
        // Interests belong to a signed-in user: a signed-out one signs in first.
        if (TextUtils.isEmpty(app.getUserApiKey())) {
            startActivityForResult(new Intent(this, RegistrationLauncherV3.class), SIGN_IN);
        } else {
            load();
        }
    }

    private void load() {
        dialog.show();
        // Asked once the activity has started, so that the answers find it listening.
        binding.getRoot().post(() -> {
            IONService.getClientIONView(this, app.getCityClientId());
            IONService.getUserIONView(this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SIGN_IN) return;
        // Loading needs both RESULT_OK and a stored API key; anything else closes the screen.
        if (resultCode == RESULT_OK && !TextUtils.isEmpty(app.getUserApiKey())) load();
        else finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClientIONViewEvent event) {
        if (!event.isSuccessful() || event.getModel() == null) {
            loadFailed(event.getMessage());
            return;
        }
        clientView = event.getModel();
        binding.ionTitle.setText(clientView.getTitle());
        showWhenLoaded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserIONViewEvent event) {
        if (!event.isSuccessful() || event.getModel() == null) {
            loadFailed(event.getMessage());
            return;
        }
        saved = new HashSet<>();
        for (Map.Entry<Integer, Boolean> e : event.getModel().getIonSaveIdMap().entrySet()) {
            // Only ids mapped to true count as saved; false or null entries are left out.
            if (Boolean.TRUE.equals(e.getValue())) saved.add(e.getKey());
        }
        // ION counts as configured when at least one interest is saved.
        app.setIONConfigured(!saved.isEmpty());
        showWhenLoaded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserIONSaveEvent event) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Only the change that was sent is applied, and only on a successful answer.
        if (event.isSuccessful() && pending != null) {
            for (Map.Entry<Integer, Boolean> e : pending.entrySet()) {
                if (e.getValue()) saved.add(e.getKey());
                else saved.remove(e.getKey());
            }
            app.setIONConfigured(!saved.isEmpty());
        } else {
            // On failure, saved is left as it was.
            Utils.showInfoDialog(this, getString(R.string.account_ion_save_failed), event.getMessage());
        }
        pending = null;
        // Redrawing from saved undoes a chip or box the user flipped when the save failed, and
        // shows the new state when it worked.
        adapter.notifyDataSetChanged();
    }

    private void loadFailed(String message) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // An empty message falls back to the generic response failure handling.
        if (TextUtils.isEmpty(message)) Utils.responseFail(this);
        else Utils.showInfoDialog(this, message, null);
    }

    private void showWhenLoaded() {
        // Called by both load answers; only the later one gets past this check.
        if (clientView == null || saved == null) return;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        adapter.notifyDataSetChanged();
        // An interest notification opens the category holding that interest.
        int interestId = getIntent().getIntExtra(MyGcmListenerService.INTEREST_ID_EXTRA, 0);
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (ClientIONView.Interest interest : adapter.getGroup(g).getInterests()) {
                if (interest.getId() == interestId) binding.expandableListView.expandGroup(g);
            }
        }
    }

    /** Sends a change (interest id to true to save, false to remove) unless one is still on its way. */
    private void save(Map<Integer, Boolean> change) {
        // While a save is pending, or when nothing would change, the redraw restores a subscribe
        // box that the tap already flipped.
        if (pending != null || change.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        pending = change;
        // Replaces the loading dialog, which was dismissed once the data arrived, with a saving
        // one.
        dialog = new CustomProgressDialog(this, getString(R.string.savingSettings));
        dialog.show();
        IONService.patchUserIONSave(this, change);
    }

    private class CategoryAdapter extends BaseExpandableListAdapter {

        private List<ClientIONView.Category> categories() {
            // Empty until both answers are in, which also keeps getChildView from reading saved
            // while it is null.
            return clientView == null || saved == null || clientView.getCategories() == null
                    ? new ArrayList<>() : clientView.getCategories();
        }

        @Override
        public int getGroupCount() {
            return categories().size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each category has exactly one child row, holding its description, chips and
            // subscribe box.
            return 1;
        }

        @Override
        public ClientIONView.Category getGroup(int groupPosition) {
            return categories().get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return getGroup(groupPosition).getId();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // With one child per group, the child can reuse the group's id.
            return getGroup(groupPosition).getId();
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Taps are handled by the chips and the box, not by selecting the row.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            IonListGroupBinding b = IonListGroupBinding.inflate(getLayoutInflater(), parent, false);
            b.categoryTitle.setText(getGroup(groupPosition).getName());
            // The indicator is turned upside down while the group is open.
            b.groupIndicator.setRotation(isExpanded ? 180 : 0);
            return b.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ClientIONView.Category category = getGroup(groupPosition);
            IonListChildBinding b = IonListChildBinding.inflate(getLayoutInflater(), parent, false);
            b.categoryDescription.setText(category.getDescription());
            final List<ClientIONView.Interest> interests = category.getInterests() == null
                    ? new ArrayList<>() : category.getInterests();
            List<Chip> chips = new ArrayList<>();
            // Starts true only for a non-empty category and stays true only if every interest is
            // saved.
            boolean all = !interests.isEmpty();
            for (final ClientIONView.Interest interest : interests) {
                // Each method reference is a separate Chip object, so chips.indexOf in the click
                // listener finds it by identity at the same index it has in interests.
                chips.add(interest::getName);
                all &= saved.contains(interest.getId());
            }
            b.chipView.setChipLayoutRes(R.layout.chip_layout);
            b.chipView.setChipList(chips);
            for (int i = 0; i < interests.size(); i++) {
                // The chip views are read back by index, matching the order of chips and
                // interests.
                ChipLayoutBinding chip = ChipLayoutBinding.bind(b.chipView.getChildAt(i));
                boolean on = saved.contains(interests.get(i).getId());
                chip.chipLayout.setSelected(on);
                chip.chipIndicator.setText(on ? R.string.accelicons_check : R.string.accelicons_add);
            }
            b.chipView.setOnChipClickListener(chip -> {
                ClientIONView.Interest interest = interests.get(chips.indexOf(chip));
                Map<Integer, Boolean> change = new HashMap<>();
                // Toggles the one tapped interest: a saved one is removed, an unsaved one is
                // saved.
                change.put(interest.getId(), !saved.contains(interest.getId()));
                save(change);
            });
            b.subscribe.setChecked(all);
            b.subscribe.setOnClickListener(v -> {
                Map<Integer, Boolean> change = new HashMap<>();
                for (ClientIONView.Interest interest : interests) {
                    // isChecked is already the box's new state, so only interests that differ from
                    // it are sent; with three interests and one saved, checking the box sends the
                    // other two as true.
                    if (saved.contains(interest.getId()) != b.subscribe.isChecked()) {
                        change.put(interest.getId(), b.subscribe.isChecked());
                    }
                }
                // A category with no interests gives an empty change, which save only redraws.
                save(change);
            });
            return b.getRoot();
        }
    }
}
