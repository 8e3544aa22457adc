/*
 * Carries the inputs for the two interest screens: the editor reads data, datas and names, while
 * the selector reads data, title, type and exitedValue.
 */
package com.app.newinterest;

import com.app.model.form.BaseForm;

public class InterestForm extends BaseForm {
    private String title;
    /**
     * The editor casts this to UserEditeBackB and the selector casts it to ItemoptionB, so its
     * runtime type depends on which screen reads it.
     */
    private Object data;
    private int type;
    /**
     * Comma-separated ids already chosen; the selector splits it to pre-check rows.
     */
    private String exitedValue;
    private String[] datas;
    private String[] names;

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getDatas() {
        return datas;
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExitedValue() {
        return exitedValue;
    }

    public void setExitedValue(String exitedValue) {
        this.exitedValue = exitedValue;
    }
}
