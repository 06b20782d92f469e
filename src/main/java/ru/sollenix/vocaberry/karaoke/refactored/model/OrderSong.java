/*
 * Plain holder of eight string fields with a getter and setter for each and no checks. A field
 * stays null when its key is absent.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

/**
 * A song the user ordered, as kept under KARAOKE/orders in the realtime database; status holds an
 * OrderStatus value. The field names are the database's keys.
 */
public class OrderSong {

    private String artist;
    private String comment;
    private String contact_type;
    private String contact_value;
    private String midi_file_gs;
    private String name;
    private String status;
    /**
     * Kept as a string, as stored; nothing here parses it as a number.
     */
    private String price;

    /**
     * The empty constructor is what the Firebase database client needs to create the object before
     * filling it through the setters.
     */
    public OrderSong() {
    }

    /**
     * All eight parameters are strings, so passing two in the wrong order still compiles. The
     * order is artist, comment, contact type, contact value, MIDI file, name, status, price.
     */
    public OrderSong(String artist, String comment, String contact_type, String contact_value,
                     String midi_file_gs, String name, String status, String price) {
        this.artist = artist;
        this.comment = comment;
        this.contact_type = contact_type;
        this.contact_value = contact_value;
        this.midi_file_gs = midi_file_gs;
        this.name = name;
        this.status = status;
        this.price = price;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getContact_value() {
        return contact_value;
    }

    public void setContact_value(String contact_value) {
        this.contact_value = contact_value;
    }

    public String getMidi_file_gs() {
        return midi_file_gs;
    }

    public void setMidi_file_gs(String midi_file_gs) {
        this.midi_file_gs = midi_file_gs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
