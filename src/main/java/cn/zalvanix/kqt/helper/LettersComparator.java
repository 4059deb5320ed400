/*
 * Equal letters compare as 0. "#" sorts last, and other letters sort by String.compareTo, so "B" <
 * "Z" < "#". Entries of one letter therefore end up contiguous.
 */
package cn.zalvanix.kqt.helper;

import cn.zalvanix.kqt.bean.AZItemEntity;

import java.util.Comparator;

/**
 * Orders A-Z entries by their sort letters, with "#" after every letter.
 */
public class LettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
