/*
 * Gson-mapped holder for a single Age value.
 */
package app.ui.model.translate;

import java.io.Serializable;

public class AgeInfo implements Serializable {
    /**
     * Maps the JSON key Age; a boxed Long, so it is null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("Age")
    private Long Age;

    public Long getAge() {
        return Age;
    }

    public void setAge(Long age) {
        Age = age;
    }
}
