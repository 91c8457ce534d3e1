package app.adapter;

import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import app.spinner.SpinnerBaseAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.role.Role;

/**
 * Spinner adapter for the user roles. The first row is a placeholder role with id 0 (the spinner's
 * prompt, or "Select .."), so an untouched spinner reads as "no role chosen". The theme "dark"
 * draws dark text and tint for light backgrounds; any other value draws white.
 */
public class RoleAdapter extends SpinnerBaseAdapter<Role> {

    public RoleAdapter(Spinner spinner, List<Role> roles, String theme) {
        super(spinner, withPlaceholder(spinner, roles));
        int color = "dark".equals(theme) ? R.color.main_dark : R.color.white;
        setTextColor(color);
        setTintColor(color);
        // The drop-down rows are dark in every theme; only the closed spinner follows the theme.
        setDropDownTextColor(R.color.main_dark);
    }

    private static List<Role> withPlaceholder(Spinner spinner, List<Role> roles) {
        List<Role> items = new ArrayList<>();
        Role placeholder = new Role();
        placeholder.setId(0);
        // A spinner without a prompt gets "Select .." as its placeholder label.
        placeholder.setName(spinner.getPrompt() != null ? spinner.getPrompt().toString() : "Select ..");
        items.add(placeholder);
        // A null role list still yields one row, the placeholder.
        if (roles != null) {
            items.addAll(roles);
        }
        return items;
    }

    @Override
    public String getLabel(int position) {
        return getItem(position).getName();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the role id, so the placeholder row reports 0.
        return getItem(position).getId();
    }
}
