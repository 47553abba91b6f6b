package stubserver;

// Stand-in server part: one area's endpoints of the replacement server (RoutesStart,
// RoutesSurvey, ...). Server asks each area in turn; the first that answers wins.

public interface Routes {
    /** Answers the call and returns true, or returns false when the path is not this area's. */
    boolean handle(Call call) throws Exception;
}
