package com.IO;

import java.util.ArrayList;
import java.util.Random;

public interface Utilities {

    class Lists {
        /** makes a list of random whole numbers
         * @param count how many numbers
         * @param min smallest number
         * @param max largest number
         * @return count numbers from min to max
         * */
        public ArrayList<Integer> RandomList(int count, int min, int max) {
            ArrayList<Integer> list = new ArrayList<>();
            Random random = new Random();
            for (int i = 0; i < count; i++) {
                // The bound is exclusive, so max + 1 keeps max in range: min 1, max 6 gives 1 to
                // 6. min above max throws.
                list.add(random.nextInt(min, max + 1));
            }
            return list;
        }
    }
}
