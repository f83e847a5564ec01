package bundle.android.model.vo;

import bundle.android.network.legacy.models.NotificationWrapper;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.network.legacy.models.request_type.RequestTypeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state shared by the screens and services for the running process.
 */
public class Model {

    /**
     * Static and mutable: every screen reads and changes the same objects, which live until the
     * process ends.
     */
    public static List<WidgetVO> widgets = new ArrayList<>();
    // Request types keyed by parent id (0 = top level), as RequestTypeService builds them.
    public static Map<Integer, List<RequestTypeNode>> requestTypes = new HashMap<>();
    // Nearby requests, page after page.
    public static List<RequestsListItem> requestsList = new ArrayList<>();
    public static List<RequestsListItem> userRequestsList = new ArrayList<>();
    public static List<RequestsListItem> followedRequestsList = new ArrayList<>();
    public static List<RequestsListItem> commentedRequestsList = new ArrayList<>();
    public static List<NotificationWrapper> userActivityList = new ArrayList<>();

    /**
     * userInfo and both settings groups start as empty objects, not null; gotProfile starts false.
     */
    public static boolean gotProfile = false;
    public static UserVO userInfo = new UserVO();
    public static UserNotificationsVO userPushSettings = new UserNotificationsVO();
    public static UserNotificationsVO userEmailSettings = new UserNotificationsVO();
}
