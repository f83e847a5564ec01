/*
 * Fetches a client's request types from the server and turns the flat reply into a menu tree
 * stored in Model.requestTypes. getRequestTypeList subscribes on the io scheduler, and on a
 * successful status calls buildRequestTypeTree. That method indexes request types and categories
 * by id, then has processOrderRelations group child nodes under their parent id. It then prunes
 * categories with no request types beneath them and sorts each child list. The finished map is
 * keyed by parent id with 0 as the root, and a USER_REQUEST_TYPES event tells listeners that
 * Model.requestTypes has been replaced.
 */
package bundle.android.network.legacy.services;

import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.ErrorEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.request_type.OrderRelation;
import bundle.android.network.legacy.models.request_type.OrderRelationWrapper;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.legacy.models.request_type.RequestTypeCategoryWrapper;
import bundle.android.network.legacy.models.request_type.RequestTypeList;
import bundle.android.network.legacy.models.request_type.RequestTypeNode;
import bundle.android.network.legacy.models.request_type.RequestTypeWrapper;
import bundle.android.network.legacy.services.utils.RestClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class RequestTypeService extends AbstractService {

    private static final String TAG = RequestTypeService.class.getSimpleName();

    /**
     * Values of a relation's child type: they choose whether the child id is looked up among
     * request types or among categories, and any other value drops the relation.
     */
    private static final String ORDERABLE_REQUEST_TYPE = "RequestType";
    private static final String ORDERABLE_REQUEST_TYPE_GROUP = "RequestTypeGroup";


    private RequestTypeApi mRequestTypeApi;

    public RequestTypeService(PublicStuffApplication app, boolean isOurService) {

        // The Retrofit proxy is built once per service instance, from the adapter that RestClient
        // returns for this app and flag.
        mRequestTypeApi = RestClient.getRestAdapter(app, isOurService).create(RequestTypeApi.class);
    }

    public RequestTypeApi getApi() {
        return mRequestTypeApi;
    }

    /**
     * Returns at once, and the result arrives only as an EventBus post; transport errors are only
     * logged, so no event follows them.
     */
    public static void getRequestTypeList(PublicStuffApplication app, int clientId) {

        // A new service, and so a new API proxy, is made on each call, with false passed as
        // isOurService.
        RequestTypeService rts = new RequestTypeService(app, false);

        RequestTypeService.RequestTypeApi requestTypeApi = rts.getApi();

        final Observable<RequestTypeList> requestTypeListObservable = requestTypeApi.getRequestTypeList(clientId);
        requestTypeListObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<RequestTypeList>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(RequestTypeList requestTypeList) {

                        // A failure status posts an unauthorized error event and leaves
                        // Model.requestTypes as it was; a null body or null status posts nothing
                        // at all.
                        if (requestTypeList != null && requestTypeList.status != null && requestTypeList.status.isFailure()) {
                            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.Type.ERROR_UNAUTHORIZED_FAILED));
                        }

                        if (requestTypeList != null && requestTypeList.status != null && requestTypeList.status.isSuccessful()) {
                            // The tree is built on the io thread and assigned before the event is
                            // posted, so subscribers that read Model.requestTypes after the event
                            // see the new map.
                            Model.requestTypes = buildRequestTypeTree(requestTypeList);
                            EventBus.getDefault().post(new UserProfileEvent(UserProfileEvent.Type.USER_REQUEST_TYPES));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, String.valueOf(error.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keys of the result are parent ids, and each value lists that parent's visible children.
     * Example: relations (0 → group 5), (5 → type 7) and (0 → group 6), with nothing under 6, give
     * {0:[5,6], 5:[7]}; pruning then drops group 6 from the root list, leaving {0:[5], 5:[7]}.
     */
    private static Map<Integer, List<RequestTypeNode>> buildRequestTypeTree(RequestTypeList requestTypeList) {
        Map<Integer, RequestType> requestTypes = new HashMap<>();
        Map<Integer, RequestType> categories = new HashMap<>();
        List<OrderRelation> orderRelations = new ArrayList<>();

        if (requestTypeList.request_types != null && !requestTypeList.request_types.isEmpty()) {
            for (RequestTypeWrapper wrapper : requestTypeList.request_types) {
                if (wrapper != null && wrapper.request_type != null) {
                    // Null wrappers are skipped, and if two entries share an id the later one
                    // wins.
                    requestTypes.put(wrapper.request_type.getId(), wrapper.request_type);
                }
            }
        }

        if (requestTypeList.categories != null && !requestTypeList.categories.isEmpty()) {
            for (RequestTypeCategoryWrapper wrapper : requestTypeList.categories) {
                if (wrapper != null && wrapper.category != null) {
                    int id = wrapper.category.getId();
                    // Each category is rebuilt as a RequestType flagged as a category, so the tree
                    // walkers can tell groups from leaf request types by isCategory alone.
                    RequestType category = new RequestType();
                    category.setCategory(true);
                    category.setId(id);
                    category.setName(wrapper.category.getName());
                    category.setDescription(wrapper.category.getDescription());
                    categories.put(id, category);
                }
            }
        }

        if (requestTypeList.order_relations != null && !requestTypeList.order_relations.isEmpty()) {
            for (OrderRelationWrapper wrapper : requestTypeList.order_relations) {
                if (wrapper != null && wrapper.order_relation != null) orderRelations.add(wrapper.order_relation);
            }
        }

        // Relations keep their input order here; ordering comes only from the sort at the end.
        Map<Integer, List<RequestTypeNode>> parentMap = processOrderRelations(orderRelations, requestTypes, categories);

        // Pruning starts from key 0, so only categories reachable from the root are checked. A
        // removed category's own child list stays in the map but is no longer referenced from the
        // root.
        removeEmptyCategories(parentMap, 0);

        // Sorting uses RequestTypeNode's natural ordering and runs after pruning, so removals do
        // not disturb the order.
        for (List<RequestTypeNode> nodes : parentMap.values()) Collections.sort(nodes);
        return parentMap;
    }

    /**
     * Builds the parent-to-children map. A relation is dropped when its child type is unknown,
     * when the child id is missing from the matching map, or when the child's name is empty. A
     * parent's list is created on its first kept child, so parents with no kept children get no
     * key.
     */
    private static Map<Integer, List<RequestTypeNode>> processOrderRelations(List<OrderRelation> orderRelations,
                                                                              Map<Integer, RequestType> requestTypes,
                                                                              Map<Integer, RequestType> categories) {
        Map<Integer, List<RequestTypeNode>> parentMap = new HashMap<>();
        RequestType childObject;
        int parentOrderableId;
        int childOrderableId;
        String childOrderableType;
        for (OrderRelation or : orderRelations) {
            parentOrderableId = or.getParentOrderableId();
            childOrderableId = or.getChildOrderableId();
            childOrderableType = or.getChildOrderableType();
            switch (childOrderableType) {
                case ORDERABLE_REQUEST_TYPE_GROUP:
                    childObject = categories.get(childOrderableId);
                    break;
                case ORDERABLE_REQUEST_TYPE:
                    childObject = requestTypes.get(childOrderableId);
                    break;
                default:
                    continue;
            }

            if (childObject == null || TextUtils.isEmpty(childObject.getName())) continue;

            if (!parentMap.containsKey(parentOrderableId)) parentMap.put(parentOrderableId, new ArrayList<>());
            parentMap.get(parentOrderableId).add(new RequestTypeNode(childObject, or.getOrderIndex()));
        }
        return parentMap;
    }


    /**
     * Walks down from groupId and removes each category whose subtree holds no request types,
     * recursing only into the categories that survive.
     */
    private static void removeEmptyCategories(Map<Integer, List<RequestTypeNode>> parentMap, int groupId) {

        List<RequestTypeNode> menuItems = parentMap.get(groupId);
        if (menuItems != null && !menuItems.isEmpty()) {

            // Loops over a copy because menuItems itself is edited inside the loop; removing from
            // the list being iterated would throw ConcurrentModificationException.
            List<RequestTypeNode> copiedMenuItems = new ArrayList<>(menuItems);
            for (RequestTypeNode rta : copiedMenuItems) {

                RequestType childObject = rta.getRequestType();
                if (childObject.isCategory()) {

                    if (getRecursiveChildCount(parentMap, childObject.getId()) == 0)
                        menuItems.remove(rta);
                    else removeEmptyCategories(parentMap, childObject.getId());
                }
            }
        }
    }

    /**
     * Counts the request types, meaning non-category nodes, anywhere below groupId; a category
     * adds its own subtree count rather than 1. Example: group 5 holding type 7 and group 8, where
     * group 8 holds types 9 and 10, gives 1 + 2 = 3. A group with no list in the map gives 0.
     */
    private static int getRecursiveChildCount(Map<Integer, List<RequestTypeNode>> parentMap, int groupId) {

        int result = 0;
        List<RequestTypeNode> menuItems = parentMap.get(groupId);
        if (menuItems != null && !menuItems.isEmpty()) {
            for (RequestTypeNode item : menuItems) {
                RequestType childObject = item.getRequestType();
                if (childObject.isCategory()) result += (getRecursiveChildCount(parentMap, childObject.getId()));
                else result++;
            }
        }
        return result;
    }

    /**
     * Retrofit interface: the path is resolved against the adapter's base URL, and clientId is
     * sent as the client_id query parameter.
     */
    public interface RequestTypeApi {

        @GET("requesttypes_list")
        Observable<RequestTypeList> getRequestTypeList(@Query("client_id") int clientId);
    }
}
