/*
 * Records a song order in two places. setOrderToPreference reads the stored order-info list from
 * SharePreferenceRepository, appends the new entry and writes the whole list back. It then hands
 * the same entry, plus an OrderSong filled by createOrderSong, to SongsFirebaseRepository.
 * convertTimeToDate turns an epoch-millisecond string into a UTC calendar date.
 */
package ru.sollenix.vocaberry.karaoke.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import ru.sollenix.vocaberry.karaoke.refactored.model.InfoAboutOrder;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.utils.OrderStatus;
import ru.sollenix.vocaberry.karaoke.repository.SharePreferenceRepository;
import ru.sollenix.vocaberry.karaoke.repository.SongsFirebaseRepository;

public class OrderSongViewModel extends AndroidViewModel {

    /**
     * A single instance is reused by every createOrderSong call, which overwrites all of its
     * fields. An object returned earlier therefore changes when a later order is built.
     */
    private OrderSong orderSong = new OrderSong();

    public OrderSongViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOrderToPreference(InfoAboutOrder infoAboutOrder,
                                     String songSinger,
                                     String songName,
                                     String songLink,
                                     String emailOrPhone,
                                     String order_type,
                                     String prise) {
        // Read-modify-write of the stored list: the new entry is appended with no duplicate check,
        // and the full list is saved again.
        List<InfoAboutOrder> infoList = SharePreferenceRepository.getInstance().getInfoList(getApplication());
        infoList.add(infoAboutOrder);
        SharePreferenceRepository.getInstance().saveToPreference(getApplication(), infoList);
        SongsFirebaseRepository.getInstance().saveOrderToFireBase(infoAboutOrder, createOrderSong(songSinger, songName, songLink, emailOrPhone, order_type, prise));
    }

    public String convertTimeToDate(String millisec) {
        // Long.valueOf throws NumberFormatException for null or non-numeric text, for example
        // "abc".
        Date date = new Date(Long.valueOf(millisec));
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The time zone is fixed to UTC so the day does not shift with the device zone. For
        // example, "0" gives "1970-01-01" and "86400000" gives "1970-01-02".
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    private OrderSong createOrderSong(String songSinger,
                                      String songName,
                                      String songLink,
                                      String emailOrPhone,
                                      String order_type,
                                      String prise) {
        orderSong.setArtist(songSinger);
        orderSong.setName(songName);
        // The song link is stored in the order's comment field.
        orderSong.setComment(songLink);
        orderSong.setContact_value(emailOrPhone);
        // The MIDI reference starts empty, and the status is set to the NEW value from
        // OrderStatus.
        orderSong.setMidi_file_gs("");
        orderSong.setStatus(OrderStatus.NEW.getStatus());
        orderSong.setContact_type(order_type);
        orderSong.setPrice(prise);
        return orderSong;
    }

}
