package app.common;

import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.Friends;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.shop.app.util.PinyinUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Friends lists for letter-indexed screens: each gets its index letter (A-Z, else "#") and the list is sorted by it. */
public class FriendsObservables {

    public static Observable<List<Friends>> from(List<Friends> friends) {
        return Observable.fromCallable(() -> {
            List<Friends> sorted = new ArrayList<>(friends);
            for (Friends f : sorted) {
                f.firstPinyin = letter(!TextUtils.isEmpty(f.remarkName) ? f.remarkName : f.nickName);
            }
            Collections.sort(sorted, (a, b) -> a.firstPinyin.equals(b.firstPinyin) ? 0
                    : "#".equals(a.firstPinyin) ? 1 : "#".equals(b.firstPinyin) ? -1 : a.firstPinyin.compareTo(b.firstPinyin));
            return sorted;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The index letter of a name: the first letter of its pinyin (A-Z), else "#". */
    public static String letter(String name) {
        String letter = TextUtils.isEmpty(name) ? "#" : PinyinUtils.getFirstLetter(PinyinUtils.getPinyin(name)).toUpperCase();
        return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : "#";
    }
}
