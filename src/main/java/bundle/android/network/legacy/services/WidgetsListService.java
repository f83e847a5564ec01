/*
 * Downloads a client's widget list, keeps the widgets marked active for mobile in Model.widgets
 * and saves them through the app's store. getWidgetsList subscribes on the io scheduler. A
 * successful reply goes through populateWidgetsList before a WIDGETS_LIST CityEvent is posted,
 * while a failure status posts an unauthorized ErrorEvent instead.
 */
package bundle.android.network.legacy.services;

import android.text.TextUtils;
import android.util.Log;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.CityEvent;
import bundle.android.model.events.ErrorEvent;
import bundle.android.model.vo.FieldVO;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.WidgetVO;
import bundle.android.model.vo.streaming.Field_Type;
import bundle.android.model.vo.streaming.Widget_Type;
import bundle.android.network.legacy.models.WidgetsList;
import bundle.android.network.legacy.services.utils.RestClient;
import bundle.android.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class WidgetsListService extends AbstractService {


    private static final String TAG = WidgetsListService.class.getSimpleName();


    private WidgetsListApi mWidgetsListApi;

    public WidgetsListService(PublicStuffApplication app, boolean isOurService) {

        mWidgetsListApi = RestClient.getRestAdapter(app, isOurService).create(WidgetsListApi.class);
    }

    public WidgetsListApi getApi() {
        return mWidgetsListApi;
    }

    /**
     * Returns at once. A transport error is only logged and posts no event, and a reply with a
     * null body or status posts nothing.
     */
    public static void getWidgetsList(final PublicStuffApplication app, int clientId) {

        WidgetsListService widgetService = new WidgetsListService(app, false);
        WidgetsListService.WidgetsListApi widgetsListApi = widgetService.getApi();

        final Observable<WidgetsList> widgetListObservable = widgetsListApi.getWidgetsList(clientId);
        widgetListObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<WidgetsList>() {


                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(WidgetsList widgetList) {
                        if (widgetList != null && widgetList.status != null && widgetList.status.isFailure()) {
                            EventBus.getDefault().post(new ErrorEvent(ErrorEvent.Type.ERROR_UNAUTHORIZED_FAILED));
                            // The return keeps a failed reply from also reaching the success check
                            // below.
                            return;
                        }
                        if (widgetList != null && widgetList.status != null && widgetList.status.isSuccessful()) {
                            populateWidgetsList(app, widgetList.widgets);


                            EventBus.getDefault().post(new CityEvent(CityEvent.Type.WIDGETS_LIST));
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
     * A null list leaves Model.widgets and the saved copy as they were. Otherwise Model.widgets is
     * cleared and rebuilt, so it holds only widgets whose isActiveMobile is exactly 1.
     */
    private static void populateWidgetsList(PublicStuffApplication app, List<Widget_Type> widgets_types) {

        if (widgets_types != null) {

            Model.widgets.clear();

            for (Widget_Type widget_type : widgets_types) {

                if (widget_type != null && widget_type.widget != null && widget_type.widget.getIsActiveMobile() == 1) {
                    // The WidgetVO from the reply is changed in place and added directly to
                    // Model.widgets.
                    WidgetVO widget = widget_type.widget;

                    if (!TextUtils.isEmpty(widget.logo)) {
                        // The logo name is turned into an image resource id by
                        // Utils.getWidgetIconResId; an empty logo leaves the image unset here.
                        widget.setImage(Utils.getWidgetIconResId(app, widget.logo));
                    }

                    if (widget.fields != null && !widget.fields.isEmpty()) {

                        ArrayList<FieldVO> widgetFields = new ArrayList<>();
                        for (Field_Type field_type : widget.fields) {
                            // Only fields named category_id are kept: for example, fields
                            // category_id and address reduce to just category_id. A widget with a
                            // null or empty field list keeps it unchanged.
                            if (field_type != null && field_type.field != null && field_type.field.getName().contentEquals("category_id")) {
                                widgetFields.add(field_type.field);
                            }
                        }

                        widget.setFields(widgetFields);
                    }

                    Model.widgets.add(widget);
                }
            }

            // Saved after the whole list is rebuilt, so the store gets the same filtered widgets
            // as Model.widgets.
            app.getStore().saveExternalWidgetList(Model.widgets);
        }
    }


    public interface WidgetsListApi {

        @GET("widgets_list")
        Observable<WidgetsList> getWidgetsList(@Query("client_id") int clientId);
    }


}
