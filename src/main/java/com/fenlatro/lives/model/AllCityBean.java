/*
 * Holds two lists of areas, hot_area and all_area, where each entry is a name with a first_letter,
 * plus toString forms for logging. The two nested classes have the same fields and accessors but
 * are distinct types, so an entry of one type cannot be placed in the other list as it is.
 */
package com.fenlatro.lives.model;

import java.util.List;

public class AllCityBean {


    public List<HotAreaBean> hot_area;
    public List<AllAreaBean> all_area;

    public List<HotAreaBean> getHot_area() {
        return hot_area;
    }

    public void setHot_area(List<HotAreaBean> hot_area) {
        this.hot_area = hot_area;
    }

    public List<AllAreaBean> getAll_area() {
        return all_area;
    }

    public void setAll_area(List<AllAreaBean> all_area) {
        this.all_area = all_area;
    }

    @Override
    public String toString() {
        // Relies on each list's own toString, which prints every entry through the nested
        // toString; a null list prints as null.
        return "AllCityBean{" +
                "hot_area=" + hot_area +
                ", all_area=" + all_area +
                '}';
    }

    public static class HotAreaBean {

        public String name;
        public String first_letter;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirst_letter() {
            return first_letter;
        }

        public void setFirst_letter(String first_letter) {
            this.first_letter = first_letter;
        }

        @Override
        public String toString() {
            return "HotAreaBean{" +
                    "name='" + name + '\'' +
                    ", first_letter='" + first_letter + '\'' +
                    '}';
        }
    }

    public static class AllAreaBean {

        public String name;
        public String first_letter;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirst_letter() {
            return first_letter;
        }

        public void setFirst_letter(String first_letter) {
            this.first_letter = first_letter;
        }

        @Override
        public String toString() {
            return "AllAreaBean{" +
                    "name='" + name + '\'' +
                    ", first_letter='" + first_letter + '\'' +
                    '}';
        }
    }
}
