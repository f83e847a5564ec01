/*
 * Drives the screen for choosing the issue type of a new request, using views bound from the
 * fragment's layout. initView must be called first, because it sets the lateinit draft and
 * fragment manager and adds the first list of request types. Each deeper category replaces that
 * list on the back stack and pushes the previous action bar title onto titleStack. Text typed in
 * the search bar filters the list that is currently shown. Picking a type stores it in the draft
 * and hands the draft to the contract for the map step.
 */
package bundle.android.viewmodel

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import bundle.android.PublicStuffApplication
import bundle.android.interfaces.RequestTypeInterface
import bundle.android.model.vo.RequestDraftVO
import bundle.android.network.legacy.models.request_type.RequestType
import bundle.android.views.activities.fragments.FragmentRequestTypesV3
import bundle.android.views.elements.extendedcomponents.AccelaAutocompleteView
import bundle.android.views.elements.extendedviews.AccelaIcon
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnTextChanged
import com.lornenex.psmobile.R
import java.util.Stack

class FragmentCreateRequestViewModel(val activity: FragmentActivity?, val view: View, val contract: FragmentCreateRequestImpl) : RequestTypeInterface {
    lateinit var requestDraft: RequestDraftVO
    lateinit var fragmentManager: FragmentManager
    val TAG = "FragmentCreateRequestViewModel"

    @BindView(R.id.searchbar_search_input)
    lateinit var searchInput: AccelaAutocompleteView
    @BindView(R.id.searchbar_checked_icon)
    lateinit var searchCheckedIcon: AccelaIcon
    @BindView(R.id.search_layout)
    lateinit var searchLayout: RelativeLayout

    /**
     * Holds the earlier action bar titles, one for each list pushed by a replace.
     */
    val titleStack: Stack<String> = Stack()

    init {
        // Binding has to happen here, before any method reads the bound views; otherwise they are
        // still uninitialized lateinit fields and reading one throws.
        ButterKnife.bind(this, view)
    }

    fun initView(requestDraft: RequestDraftVO, fragmentManager: FragmentManager) {
        this.requestDraft = requestDraft
        this.fragmentManager = fragmentManager

        (activity as AppCompatActivity).supportActionBar!!.title = activity?.getString(R.string.selectIssue)
        searchCheckedIcon.visibility = View.GONE
        // The first list shows category 0 and is added without a back stack entry, so the title
        // set just above stays.
        addOrReplaceFragmentRequestTypes(0, false, "")
    }

    fun saveDraft(requestDraft: RequestDraftVO) {

        // A draft is saved only after a request type has been chosen; otherwise nothing is stored.
        if (requestDraft.requestType != null) {
            (activity?.application as PublicStuffApplication).saveAsDraft(requestDraft)
        }

    }

    fun displayNewTitleStack(title: String) {
        titleStack.push((activity as AppCompatActivity).supportActionBar!!.title!!.toString())
        (activity as AppCompatActivity).supportActionBar!!.title = title
    }

    fun goToConfirmation(requestDraftVO: RequestDraftVO) {
        searchLayout.visibility = View.GONE
        // The draft goes to confirmation with every location field cleared.
        requestDraftVO.address = null
        requestDraftVO.zipcode = null
        requestDraftVO.latitude = null
        requestDraftVO.longitude = null
        contract.gotoConfirmation(requestDraftVO)
    }

    fun showSearchLayout() {
        searchLayout.visibility = View.VISIBLE
        searchInput.requestFocus()
    }

    /**
     * Filtering happens only when the container holds a FragmentRequestTypesV3; for any other
     * fragment, or none, the safe cast gives null and nothing happens.
     */
    fun search(query: String) {
        Log.d(TAG, "search(query = $query)")
        (activity?.supportFragmentManager?.findFragmentById(R.id.fragment_container) as? FragmentRequestTypesV3)?.filterRequestTypes(query)
    }

    @OnTextChanged(value = [R.id.searchbar_search_input], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    internal fun onSearchInputChanged(editable: Editable) {
        // Runs after every edit of the search text, so the list is filtered on each keystroke.
        search(editable.toString())
    }

    override fun addOrReplaceFragmentRequestTypes(startCategory: Int, replace: Boolean, title: String) {
        var fragment = FragmentRequestTypesV3()
        fragment.setRequestTypeListener(this)
        var bundle = Bundle()
        bundle.putInt("START_CATEGORY_KEY", startCategory)

        fragment.arguments = bundle

        var transaction = activity?.supportFragmentManager?.beginTransaction()
        // A replaced list is put on the back stack so that Back shows the parent list again; its
        // title change is recorded on titleStack.
        if (replace) {
            // Replaced lists use TAG as their tag and back stack name.
            transaction?.replace(R.id.fragment_container, fragment, TAG)
            transaction?.addToBackStack(TAG)

            displayNewTitleStack(title)
        } else {
            transaction?.add(R.id.fragment_container, fragment, "FragmentRequestTypesV3")
        }
        // The commit still goes through after the activity has saved its state, but that
        // transaction can be lost if the state is later restored.
        transaction?.commitAllowingStateLoss()
    }

    override fun goToAddressSelection(mRequestType: RequestType) {
        searchLayout.visibility = View.GONE

        // add it to the requestDraft
        if (requestDraft.requestType != null && requestDraft.requestType.id != mRequestType.id) {
            requestDraft = RequestDraftVO()
        }

        requestDraft.requestType = mRequestType

        contract.gotoMap(requestDraft)
    }

}
