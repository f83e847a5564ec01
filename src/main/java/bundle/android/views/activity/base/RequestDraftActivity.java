package bundle.android.views.activity.base;

import android.os.Bundle;
import android.view.MenuItem;

import bundle.android.views.activities.fragments.FragmentRequestDetail;

import com.lornenex.psmobile.R;

/**
 * Reopens a saved draft (extras "requestDraft" and "key_load_from_draft") on the request summary,
 * where it can be completed and sent, or deleted.
 */
public class RequestDraftActivity extends AbstractMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_case);
        if (savedInstanceState == null) {
            FragmentRequestDetail fragment = new FragmentRequestDetail();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainContentLayout, fragment, "FragmentRequestDetail").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
