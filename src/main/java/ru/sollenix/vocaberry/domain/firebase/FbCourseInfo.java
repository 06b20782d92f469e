/*
 * Plain serializable holder of a course's title, link and two photo strings, with Lombok getters
 * and empty and all-field constructors.
 */
package ru.sollenix.vocaberry.domain.firebase;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class FbCourseInfo implements Serializable {

    private String title;
    private String link;
    private String photo;
    private String photo2;

}
