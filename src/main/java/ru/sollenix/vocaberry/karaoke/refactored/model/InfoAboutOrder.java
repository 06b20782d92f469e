/*
 * Immutable pair of a purchase date and a code, both kept as the strings passed in.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

public class InfoAboutOrder {

    private String  purchaseDate;
    private String gpaCode;

    public InfoAboutOrder(String purchaseDate, String gpaCode){
        this.purchaseDate = purchaseDate;
        this.gpaCode = gpaCode;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }


    public String getGpaCode() {
        return gpaCode;
    }


    /**
     * Renders as "time: <purchaseDate> gpa: <gpaCode>", printing "null" for a missing field.
     */
    @Override
    public String toString() {
        return "time: " + purchaseDate +
                " gpa: " + gpaCode
                ;
    }
}
