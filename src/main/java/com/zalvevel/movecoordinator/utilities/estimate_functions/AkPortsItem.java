/*
 * Plain mutable holder created empty and filled field by field through setters; the id is the only
 * value it gives back.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

/**
 * One Tariffs_AK_Ports row.
 */
public class AkPortsItem {
    private int id;
    private String portName;
    private boolean alaska;
    private String porZip;

    public AkPortsItem() {}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setAlaska(boolean alaska) {
        this.alaska = alaska;
    }

    public void setPorZip(String porZip) {
        this.porZip = porZip;
    }

}
