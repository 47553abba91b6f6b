/*
 * Plain data holder for one calendar event: the login EDCID it belongs to, an EDCID, an event id,
 * a description, and a scheduled date and target kept as strings, plus two ints for a reminder id
 * and a reminder value. Its field names match the columns named in CalendarEventsContract. One
 * constructor sets every field and the other sets none.
 */
package com.zalvevel.movecoordinator.survey;

public class CalendarEventItem {

    private String edcid_login;
    private String edcid;
    private String eventId;
    private String description;
    private String scheduledDate;
    private String scheduledTo;
    /**
     * reminderId and reminder are the only int fields; the empty constructor leaves them at 0 and
     * every String field null.
     */
    private int reminderId;

    private int reminder;

    public CalendarEventItem() {
    }

    public CalendarEventItem(String edcid_login, String edcid, String eventId, String description,
                             String scheduledDate, String scheduledTo, int reminderId, int reminder) {
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.eventId = eventId;
        this.description = description;
        this.scheduledDate = scheduledDate;
        this.scheduledTo = scheduledTo;
        this.reminderId = reminderId;
        this.reminder = reminder;
    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getScheduledTo() {
        return scheduledTo;
    }

    public void setScheduledTo(String scheduledTo) {
        this.scheduledTo = scheduledTo;
    }

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
}
