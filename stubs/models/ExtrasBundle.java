// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (named models.ExtrasBundle where the code uses it): the extras handed to a view-model factory; the code only passes it on.
package models;

public abstract class ExtrasBundle {
}
