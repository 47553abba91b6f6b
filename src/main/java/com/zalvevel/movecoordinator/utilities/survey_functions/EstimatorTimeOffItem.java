/*
 * Holds one estimator time-off schedule entry as a mutable bean that can be built empty, from
 * every field except colorName, or from every field. Dates, schedule and frequency types, and the
 * monthly day are kept as raw Strings, and the seven weekday markers as ints. Nothing parses these
 * values, checks their ranges or checks that they agree with each other, so interpreting a
 * schedule is left to callers. Getters and setters pass values straight through.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

public class EstimatorTimeOffItem {
    /**
     * Most fields here start with a capital letter, so inside constructors and setters the
     * lowercase parameters never shadow them and plain assignments such as Id = id reach the
     * field; eventId and colorName share their parameter names and therefore need this.
     */
    private String Id;
    private String EstimatorCalendarColorTypeId;
    private String ScheduleType;
    private String FrequencyType;
    private String DateFrom;
    private String DateTo;
    /**
     * Each weekday marker is a separate int with a default of 0; any int is accepted, and nothing
     * here ties the markers to FrequencyType or to the DateFrom and DateTo range.
     */
    private int WeeklySunday;
    private int WeeklyMonday;
    private int WeeklyTuesday;
    private int WeeklyWednesday;
    private int WeeklyThursday;
    private int WeeklyFriday;
    private int WeeklySaturday;
    /**
     * MontlyDay is a String, not a number, so no day-of-month range applies here;
     * MontlyDayDescription is stored separately and is never generated from it.
     */
    private String MontlyDay;
    private String MontlyDayDescription;
    private String ScheduleDescription;
    private String eventId;
    /**
     * Deleted is an int flag that defaults to 0 under the empty constructor; the class only stores
     * it and does not filter or hide entries by it.
     */
    private int Deleted;
    /**
     * colorName is set only by the widest constructor or by its setter; the 18-argument
     * constructor and the empty one leave it null.
     */
    private String colorName;

    /**
     * Leaves every String null and every int 0, for callers that fill fields through setters.
     */
    public EstimatorTimeOffItem() {
    }

    /**
     * Takes values by position, and many adjacent parameters share a type, such as the seven
     * weekday ints and the Strings around them, so swapping two still compiles and silently stores
     * them in the wrong fields.
     */
    public EstimatorTimeOffItem(String id, String estimatorCalendarColorTypeId, String scheduleType, String frequencyType, String dateFrom, String dateTo, int weeklySunday, int weeklyMonday, int weeklyTuesday, int weeklyWednesday, int weeklyThursday, int weeklyFriday, int weeklySaturday, String montlyDay, String montlyDayDescription, String scheduleDescription, String eventId, int deleted) {
        Id = id;
        EstimatorCalendarColorTypeId = estimatorCalendarColorTypeId;
        ScheduleType = scheduleType;
        FrequencyType = frequencyType;
        DateFrom = dateFrom;
        DateTo = dateTo;
        WeeklySunday = weeklySunday;
        WeeklyMonday = weeklyMonday;
        WeeklyTuesday = weeklyTuesday;
        WeeklyWednesday = weeklyWednesday;
        WeeklyThursday = weeklyThursday;
        WeeklyFriday = weeklyFriday;
        WeeklySaturday = weeklySaturday;
        MontlyDay = montlyDay;
        MontlyDayDescription = montlyDayDescription;
        ScheduleDescription = scheduleDescription;
        this.eventId = eventId;
        Deleted = deleted;
    }

    /**
     * Makes the same assignments as the previous constructor in the same order, plus colorName as
     * the last argument; a change to one constructor's field list needs the matching change in the
     * other.
     */
    public EstimatorTimeOffItem(String id, String estimatorCalendarColorTypeId, String scheduleType, String frequencyType, String dateFrom, String dateTo, int weeklySunday, int weeklyMonday, int weeklyTuesday, int weeklyWednesday, int weeklyThursday, int weeklyFriday, int weeklySaturday, String montlyDay, String montlyDayDescription, String scheduleDescription, String eventId, int deleted, String colorName) {
        Id = id;
        EstimatorCalendarColorTypeId = estimatorCalendarColorTypeId;
        ScheduleType = scheduleType;
        FrequencyType = frequencyType;
        DateFrom = dateFrom;
        DateTo = dateTo;
        WeeklySunday = weeklySunday;
        WeeklyMonday = weeklyMonday;
        WeeklyTuesday = weeklyTuesday;
        WeeklyWednesday = weeklyWednesday;
        WeeklyThursday = weeklyThursday;
        WeeklyFriday = weeklyFriday;
        WeeklySaturday = weeklySaturday;
        MontlyDay = montlyDay;
        MontlyDayDescription = montlyDayDescription;
        ScheduleDescription = scheduleDescription;
        this.eventId = eventId;
        Deleted = deleted;
        this.colorName = colorName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEstimatorCalendarColorTypeId() {
        return EstimatorCalendarColorTypeId;
    }

    public void setEstimatorCalendarColorTypeId(String estimatorCalendarColorTypeId) {
        EstimatorCalendarColorTypeId = estimatorCalendarColorTypeId;
    }

    public String getScheduleType() {
        return ScheduleType;
    }

    public void setScheduleType(String scheduleType) {
        ScheduleType = scheduleType;
    }

    public String getFrequencyType() {
        return FrequencyType;
    }

    public void setFrequencyType(String frequencyType) {
        FrequencyType = frequencyType;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }

    public String getDateTo() {
        return DateTo;
    }

    public void setDateTo(String dateTo) {
        DateTo = dateTo;
    }

    public int getWeeklySunday() {
        return WeeklySunday;
    }

    public void setWeeklySunday(int weeklySunday) {
        WeeklySunday = weeklySunday;
    }

    public int getWeeklyMonday() {
        return WeeklyMonday;
    }

    public void setWeeklyMonday(int weeklyMonday) {
        WeeklyMonday = weeklyMonday;
    }

    public int getWeeklyTuesday() {
        return WeeklyTuesday;
    }

    public void setWeeklyTuesday(int weeklyTuesday) {
        WeeklyTuesday = weeklyTuesday;
    }

    public int getWeeklyWednesday() {
        return WeeklyWednesday;
    }

    public void setWeeklyWednesday(int weeklyWednesday) {
        WeeklyWednesday = weeklyWednesday;
    }

    public int getWeeklyThursday() {
        return WeeklyThursday;
    }

    public void setWeeklyThursday(int weeklyThursday) {
        WeeklyThursday = weeklyThursday;
    }

    public int getWeeklyFriday() {
        return WeeklyFriday;
    }

    public void setWeeklyFriday(int weeklyFriday) {
        WeeklyFriday = weeklyFriday;
    }

    public int getWeeklySaturday() {
        return WeeklySaturday;
    }

    public void setWeeklySaturday(int weeklySaturday) {
        WeeklySaturday = weeklySaturday;
    }

    public String getMontlyDay() {
        return MontlyDay;
    }

    public void setMontlyDay(String montlyDay) {
        MontlyDay = montlyDay;
    }

    public String getMontlyDayDescription() {
        return MontlyDayDescription;
    }

    public void setMontlyDayDescription(String montlyDayDescription) {
        MontlyDayDescription = montlyDayDescription;
    }

    public String getScheduleDescription() {
        return ScheduleDescription;
    }

    public void setScheduleDescription(String scheduleDescription) {
        ScheduleDescription = scheduleDescription;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getDeleted() {
        return Deleted;
    }

    public void setDeleted(int deleted) {
        Deleted = deleted;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
