/*
 * Carries one maintenance item with plan, period and status details, using its own nested
 * StatusBean and EquipmentBean subclasses instead of the base types. Ids are boxed and may be
 * null, while version and displayOrder are primitive ints that read 0 when unassigned. The nested
 * classes add no fields, so they hold exactly their parents' data.
 */
package com.galvevio.cgy.http.bean;

public class OfflineMaintainBean {
    private Long id;
    private Long shipId;
    private Long shipEquipmentId;
    private Long maintainPlanId;
    private int version;
    private int displayOrder;
    /**
     * Period and tolerance are boxed Integers and can be null. periodType is a plain StatusBean,
     * unlike the three nested types below.
     */
    private Integer period;
    private Integer periodTolerance;
    private String shipName;
    private String maintainItem;
    private String maintainRequirement;
    private String responsiblePerson;
    private String completeInfo;
    /**
     * Plan and actual dates stay as strings, and nothing here compares them.
     */
    private String planMaintainDate;
    private String actualMaintainDate;
    private String pmsCode;
    private String requiredInfo;
    private String showStatus;
    private MaintainItemStatus maintainItemStatus;
    private ResponsibleDpt responsibleDpt;
    private MaintainType maintainType;
    private StatusBean periodType;
    private ShipEquipment shipEquipment;

    public Long getId() {
        return id;
    }
    public Long getShipId() {
        return shipId;
    }
    public Long getShipEquipmentId() {
        return shipEquipmentId;
    }
    public Long getMaintainPlanId() {
        return maintainPlanId;
    }
    public int getVersion() {
        return version;
    }
    public int getDisplayOrder() {
        return displayOrder;
    }
    public Integer getPeriod() {
        return period;
    }
    public Integer getPeriodTolerance() {
        return periodTolerance;
    }
    public String getShipName() {
        return shipName;
    }
    public String getMaintainItem() {
        return maintainItem;
    }
    public String getMaintainRequirement() {
        return maintainRequirement;
    }
    public String getResponsiblePerson() {
        return responsiblePerson;
    }
    public String getCompleteInfo() {
        return completeInfo;
    }
    public String getPlanMaintainDate() {
        return planMaintainDate;
    }
    public String getActualMaintainDate() {
        return actualMaintainDate;
    }
    public String getPmsCode() {
        return pmsCode;
    }
    public String getRequiredInfo() {
        return requiredInfo;
    }
    public String getShowStatus() {
        return showStatus;
    }
    public MaintainItemStatus getMaintainItemStatus() {
        return maintainItemStatus;
    }
    public ResponsibleDpt getResponsibleDpt() {
        return responsibleDpt;
    }
    public MaintainType getMaintainType() {
        return maintainType;
    }
    public StatusBean getPeriodType() {
        return periodType;
    }
    public ShipEquipment getShipEquipment() {
        return shipEquipment;
    }

    /**
     * Declares a no-argument constructor explicitly, because adding the three-argument one removes
     * Java's implicit default constructor.
     */
    public static class MaintainItemStatus extends StatusBean {
        public MaintainItemStatus() {
        }
        /**
         * Passes name, text and textEn straight to the StatusBean constructor, so a status can be
         * built in code without parsing.
         */
        public MaintainItemStatus(String name, String text, String textEn) {
            super(name, text, textEn);
        }
    }

    /**
     * Its implicit constructor calls StatusBean's no-argument constructor, so that constructor
     * must stay accessible.
     */
    public static class ResponsibleDpt extends StatusBean {
    }

    public static class MaintainType extends StatusBean {
    }

    public static class ShipEquipment extends EquipmentBean {
    }
}
